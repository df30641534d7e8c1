/*
 * Starts a context that holds only SqsConfig and SqsCtrl and points sqs.endpoint at a queue server
 * started before the context is built. It then checks that each SqsCtrl send method puts the
 * object's JSON on its own queue. Messages are read back through the same AmazonSQSAsync bean that
 * the controller sends with, and region and keys are fixed placeholder values.
 */
package com.sollera.mqauditlog.Publisher.controller;

import static org.assertj.core.api.Assertions.assertThat;

import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;
import com.sollera.mqauditlog.Publisher.config.SqsConfig;
import com.sollera.mqauditlog.Publisher.module.AuditLog;
import com.sollera.mqauditlog.Publisher.module.Message;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.sqs.SqsReplacement;

@SpringBootTest(classes = { SqsConfig.class, SqsCtrl.class }, properties = { "sqs.region=us-east-1",
		"sqs.access-key=x", "sqs.secret-key=x" })
class SqsCtrlTest {

	@DynamicPropertySource
	static void sqs(DynamicPropertyRegistry registry) throws Exception {
		// This hook runs before the context is created, so the endpoint property already exists
		// when SqsConfig's @Value fields are injected; whatever SqsReplacement.start returns is
		// appended as the port.
		String endpoint = "http://127.0.0.1:" + SqsReplacement.start(0);
		registry.add("sqs.endpoint", () -> endpoint);
	}

	@Autowired
	SqsCtrl sqsCtrl;

	@Autowired
	AmazonSQSAsync sqs;

	// Reads at most ten messages and waits at most one second, without deleting them. The
	// assertions compare whole strings, so the field order of the serialized AuditLog and Message
	// must match the order written in the expected JSON.
	private List<String> received(String queue) {
		return sqs.receiveMessage(new ReceiveMessageRequest(sqs.getQueueUrl(queue).getQueueUrl())
				.withMaxNumberOfMessages(10).withWaitTimeSeconds(1)).getMessages().stream()
				.map(com.amazonaws.services.sqs.model.Message::getBody).collect(Collectors.toList());
	}

	@Test
	void auditLogGoesToTheAuditLogQueue() {
		sqsCtrl.sendAuditLogToSqs(new AuditLog("/socotra-auth/gettoken", "alice", "2026-12-17T10:00", "{a=1}"));

		assertThat(received("FairmaticAuditLogControl")).containsExactly(
				"{\"requestUri\":\"/socotra-auth/gettoken\",\"username\":\"alice\",\"timestamp\":\"2026-12-17T10:00\",\"requestPayload\":\"{a=1}\"}");
	}

	@Test
	void messageGoesToTheAuditMessagesQueue() {
		sqsCtrl.sendMessageToSqs(new Message("audit text", "bob", "2026-12-17T10:01"));

		assertThat(received("FairmaticAuditMessages"))
				.containsExactly("{\"message\":\"audit text\",\"username\":\"bob\",\"timestamp\":\"2026-12-17T10:01\"}");
	}

	@Test
	void errorMessageGoesToTheErrorQueueOnly() {
		sqsCtrl.sendMessageToErrorSqs(new Message("error text", "carol", "2026-12-17T10:02"));

		assertThat(received("FairmaticErrorMessages"))
				.containsExactly("{\"message\":\"error text\",\"username\":\"carol\",\"timestamp\":\"2026-12-17T10:02\"}");
		// Shows that sendMessageToErrorSqs sends only to the error queue and puts nothing on the
		// audit message queue.
		assertThat(received("FairmaticAuditMessages")).isEmpty();
	}
}
