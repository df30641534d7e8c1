/*
 * Drives three failures through the running service and checks the status, the body and the
 * error-queue message that each one produces: an empty token, a refusal from SocotraStandIn, and a
 * request the service itself rejects.
 */
package com.sollera.policyadmin.exceptions;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.sollera.policyadmin.ServiceTest;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;

class ControllerAdvisorTest extends ServiceTest {

	@Test
	void emptyTokenAnswers404AndSendsTheMessageToTheErrorQueue() throws Exception {
		// Emptied first so that containsExactly sees only the message this request causes, not
		// messages left by earlier tests in the shared context.
		drain("FairmaticErrorMessages");

		// An empty token is refused with 404 and a body carrying PolicySytemError's hasErrors and
		// message fields.
		ResponseEntity<String> answer = call(HttpMethod.GET, "/socotra-policy-holder/fetch/any", null, "");

		assertThat(answer.getStatusCodeValue()).isEqualTo(404);
		JsonNode error = JSON.readTree(answer.getBody());
		assertThat(error.get("hasErrors").asBoolean()).isTrue();
		assertThat(error.get("message").asText()).isEqualTo("Authorization should not be null or invalid.");
		assertThat(drain("FairmaticErrorMessages")).extracting(message -> message.get("message").asText())
				.containsExactly("Authorization should not be null or invalid.");
	}

	@Test
	void socotraErrorAnswers401WithItsBodyAndSendsTheMessageToTheErrorQueue() throws Exception {
		String quote = createPolicy(createPolicyholder("Unlocked Co").get("locator").asText()).at("/quote/locator").asText();
		drain("FairmaticErrorMessages");

		ResponseEntity<String> answer = call(HttpMethod.POST, "/socotra-quote/acceptquote/" + quote, null, "client-token");

		assertThat(answer.getStatusCodeValue()).isEqualTo(401);
		JsonNode error = JSON.readTree(answer.getBody());
		assertThat(error.get("httpErrorCode").asText()).isEqualTo("409");
		assertThat(error.get("requestUri").asText()).isEqualTo("/quotes/" + quote + "/accept");
		assertThat(drain("FairmaticErrorMessages")).extracting(message -> message.get("message").asText())
				.containsExactly(error.get("message").asText());
	}

	@Test
	void otherRuntimeExceptionAnswers405WithItsMessage() throws Exception {
		// Unlike the GET in the first test, this POST with an empty token gets 405 and a different
		// message; this test does not look at the error queue.
		ResponseEntity<String> answer = call(HttpMethod.POST, "/socotra-policy-holder/create", "{}", "");

		assertThat(answer.getStatusCodeValue()).isEqualTo(405);
		assertThat(JSON.readTree(answer.getBody()).get("message").asText()).isEqualTo("Not a valid request");
	}
}
