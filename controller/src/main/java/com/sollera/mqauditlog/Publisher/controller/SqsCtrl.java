/*
 * Publishes payloads to three Amazon SQS queues through one injected QueueMessagingTemplate, one
 * queue per method. Message objects go to the main audit queue or the error queue, and AuditLog
 * objects go to the control-routine queue. Each method logs before and after a single send.
 */
package com.sollera.mqauditlog.Publisher.controller;

import com.sollera.mqauditlog.Publisher.module.AuditLog;
import com.sollera.mqauditlog.Publisher.module.Message;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.cloud.aws.messaging.core.QueueMessagingTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Component
public class SqsCtrl {
	
	/**
	 * Spring injects this template, so the class works only as a Spring bean; built with new,
	 * every send fails.
	 */
	@Autowired
	private QueueMessagingTemplate queueMessagingTemplate;
	
	/*This is the sqs for audit messages
	 * */
	private static final String QUEUE="FairmaticAuditMessages";
	
	/**
	 * Gets the same Message type as the main queue; only the destination differs.
	 */
	private static final String ERROR_QUEUE="FairmaticErrorMessages";
	
	/*This is the queue for control routines audit log*/
	private static final String AUDIT_LOG_QUEUE="FairmaticAuditLogControl";
	
	public static final Logger LOGGER = LoggerFactory.getLogger(SqsCtrl.class);

	
	
	@ResponseStatus(code= HttpStatus.CREATED)
    public void sendMessageToSqs(@RequestBody @Valid final Message message){
		LOGGER.info("Sending the message to the Amazon sqs.");
		// The template resolves the queue name, converts the message and sends it. If it throws,
		// the exception reaches the caller and the success line is not logged.
		queueMessagingTemplate.convertAndSend(QUEUE,message);
		LOGGER.info("Message sent successfully to the Amazon sqs.");

	}
	
	public void sendMessageToErrorSqs(@RequestBody @Valid final Message message){
		LOGGER.info("Sending the message to the Amazon Error sqs.");
		queueMessagingTemplate.convertAndSend(ERROR_QUEUE,message);
		LOGGER.info("Message sent successfully to the Amazon Error sqs.");

	}
	
	@ResponseStatus(code= HttpStatus.CREATED)
    public void sendAuditLogToSqs(@RequestBody  @Valid final AuditLog auditLog){
		System.out.println("Sending audit log to queue");
		LOGGER.info("Sending the Audit log  to the Amazon sqs.");
		// A failed send skips the success log, as in the other methods.
		queueMessagingTemplate.convertAndSend(AUDIT_LOG_QUEUE,auditLog);
		LOGGER.info("Audit log  sent successfully to the Amazon sqs.");

	}
	
}
