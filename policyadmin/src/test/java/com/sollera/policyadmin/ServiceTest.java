/*
 * Base for the endpoint tests. A static hook starts SocotraStandIn and a queue server and points
 * socotra-base-url and sqs.endpoint at them before the context starts; the helpers then call the
 * service over HTTP and read what it put on SQS. Subclasses share this configuration, so they can
 * run against one cached context in which records and queued messages from earlier tests are still
 * present. For that reason the helpers drain queues and search for their own entries instead of
 * expecting a clean state.
 */
package com.sollera.policyadmin;

import static org.assertj.core.api.Assertions.assertThat;

import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.model.Message;
import com.amazonaws.services.sqs.model.ReceiveMessageRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import standin.socotra.SocotraStandIn;
import standin.sqs.SqsReplacement;

/**
 * The service as it starts, on a free port, against the Socotra stand-in and ElasticMQ, each also
 * on a free port.
 */
@SpringBootTest(classes = PolicySystemApplication.class, webEnvironment = WebEnvironment.RANDOM_PORT)
public abstract class ServiceTest {

	/**
	 * One parser for service answers and queue bodies; subclasses also use it to decode token
	 * parts.
	 */
	protected static final ObjectMapper JSON = new ObjectMapper();

	@DynamicPropertySource
	static void standIns(DynamicPropertyRegistry registry) throws Exception {
		// The Socotra port is read back from the started server's address, while
		// SqsReplacement.start's return value is used directly as the port. The registered
		// suppliers only return these strings, which are built once here.
		String socotra = "http://127.0.0.1:" + SocotraStandIn.start(0).getAddress().getPort();
		String sqs = "http://127.0.0.1:" + SqsReplacement.start(0);
		registry.add("socotra-base-url", () -> socotra);
		registry.add("sqs.endpoint", () -> sqs);
	}

	@Autowired
	protected TestRestTemplate rest;

	@Autowired
	AmazonSQSAsync sqs;

	/** Calls the service at a path that is already percent-encoded. */
	protected ResponseEntity<String> call(HttpMethod method, String path, String body, String token) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_JSON);
		// Every call carries this header, even an empty one, which is how ControllerAdvisorTest
		// sends a token the service refuses.
		headers.set("authenticationToken", token);
		// URI.create keeps the path exactly as given. The String overload of exchange would treat
		// the path as a template and encode it again, turning each % into %25.
		return rest.exchange(URI.create(rest.getRootUri() + path), method, new HttpEntity<>(body, headers), String.class);
	}

	/** Calls the service with a token, and answers its body once the status is 200. */
	protected JsonNode ok(HttpMethod method, String path, String body) throws Exception {
		ResponseEntity<String> answer = call(method, path, body, "client-token");
		// The body goes into the assertion's description, so a failing status shows the service's
		// error answer.
		assertThat(answer.getStatusCodeValue()).as(answer.getBody()).isEqualTo(200);
		return JSON.readTree(answer.getBody());
	}

	/** Takes every message off a queue and answers their JSON bodies. */
	protected List<JsonNode> drain(String queue) throws Exception {
		String url = sqs.getQueueUrl(queue).getQueueUrl();
		List<JsonNode> bodies = new ArrayList<>();
		List<Message> messages;
		// Loops until a receive comes back empty and deletes each message after parsing it. One
		// call therefore empties the queue of every message visible at that moment, and a later
		// call sees only newer ones.
		while (!(messages = sqs.receiveMessage(new ReceiveMessageRequest(url).withMaxNumberOfMessages(10))
				.getMessages()).isEmpty()) {
			for (Message message : messages) {
				bodies.add(JSON.readTree(message.getBody()));
				sqs.deleteMessage(url, message.getReceiptHandle());
			}
		}
		return bodies;
	}

	/** Answers the AuditLog that the service left on FairmaticAuditLogControl for this URI. */
	protected JsonNode auditLog(String uri) throws Exception {
		// Draining discards the entries for other URIs too, so a test can look up only one URI per
		// request it makes. If several entries match, the first one drained is returned.
		List<JsonNode> logs = drain("FairmaticAuditLogControl");
		assertThat(logs).extracting(log -> log.get("requestUri").asText()).contains(uri);
		return logs.stream().filter(log -> log.get("requestUri").asText().equals(uri)).findFirst().get();
	}

	protected JsonNode createPolicyholder(String companyName) throws Exception {
		// The name is pasted into the JSON without escaping, so it must not contain a quote or a
		// backslash.
		return ok(HttpMethod.POST, "/socotra-policy-holder/create",
				"{\"values\":{\"company_name\":\"" + companyName + "\",\"domicile\":\"CA\"}}");
	}

	/** Creates a policy with two perils, answering {"policy": ..., "quote": ...} parsed. */
	protected JsonNode createPolicy(String policyholderLocator) throws Exception {
		// The service answers policy and quote as JSON strings inside its JSON, so each is parsed
		// a second time. The csl peril has a limit of 1000000 and pip has none, which
		// SocotraStandIn prices at 100 + 1000 = 1100.00 and 100.00.
		JsonNode created = ok(HttpMethod.POST, "/socotra-policy/create", "{\"policyholderLocator\":\""
				+ policyholderLocator + "\",\"productName\":\"LBA\",\"exposures\":[{\"exposureName\":\"fleet\","
				+ "\"perils\":[{\"name\":\"csl\",\"fieldValues\":{\"limit\":[\"1000000\"]}},{\"name\":\"pip\"}]}]}");
		ObjectNode flow = JSON.createObjectNode();
		flow.set("policy", JSON.readTree(created.get("policy").asText()));
		flow.set("quote", JSON.readTree(created.get("quote").asText()));
		return flow;
	}
}
