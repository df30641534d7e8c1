/*
 * A new draft quote is made before each test. Each action posts an empty object and reads the
 * resulting state, and several tests also confirm that an audit entry exists for the request URI.
 */
package com.sollera.policyadmin.policy;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.sollera.policyadmin.ServiceTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class QuoteEndpointsTest extends ServiceTest {

	String quote;

	@BeforeEach
	void createQuote() throws Exception {
		quote = createPolicy(createPolicyholder("Quote Co").get("locator").asText()).at("/quote/locator").asText();
	}

	private String state(String action) throws Exception {
		return ok(HttpMethod.POST, "/socotra-quote/" + action + "/" + quote, "{}").get("state").asText();
	}

	@Test
	void lockLocksTheQuote() throws Exception {
		assertThat(state("lockquote")).isEqualTo("locked");
	}

	@Test
	void acceptAcceptsALockedQuote() throws Exception {
		// Accept requires a locked quote, so the lock must come first; without it the call fails
		// with 409, as in ControllerAdvisorTest.
		state("lockquote");

		assertThat(state("acceptquote")).isEqualTo("accepted");
		assertThat(auditLog("/socotra-quote/acceptquote/" + quote).get("requestPayload").asText())
				.contains("quoteLocator=" + quote, "authorization=****");
	}

	@Test
	void invalidateInvalidatesTheQuote() throws Exception {
		// A draft quote can be invalidated directly, without locking it first.
		assertThat(state("invalidatequote")).isEqualTo("invalidated");
		auditLog("/socotra-quote/invalidatequote/" + quote);
	}

	@Test
	void fetchQuoteAnswersTheQuote() throws Exception {
		assertThat(ok(HttpMethod.GET, "/socotra-quote/fetchQuote/" + quote, null).get("state").asText()).isEqualTo("draft");
		auditLog("/socotra-quote/fetchQuote/" + quote);
	}

	@Test
	void updateQuoteMergesTheBody() throws Exception {
		JsonNode updated = ok(HttpMethod.POST, "/socotra-quote/updateQuote/" + quote, "{\"name\":\"second look\"}");

		assertThat(updated.get("name").asText()).isEqualTo("second look");
		assertThat(auditLog("/socotra-quote/updateQuote/" + quote).get("requestPayload").asText()).contains("second look");
	}
}
