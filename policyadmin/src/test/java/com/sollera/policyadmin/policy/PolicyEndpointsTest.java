/*
 * Before each test a new policyholder and a new policy with its first quote are created, so states
 * such as issued or discarded never carry over from one test to the next. Each test then checks
 * one policy endpoint of the service against what SocotraStandIn stores and computes.
 */
package com.sollera.policyadmin.policy;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.sollera.policyadmin.ServiceTest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class PolicyEndpointsTest extends ServiceTest {

	/**
	 * The parsed pair of policy and quote from ServiceTest.createPolicy; policy and quote hold
	 * their locators.
	 */
	JsonNode flow;
	String policy;
	String quote;

	@BeforeEach
	void createPolicy() throws Exception {
		flow = createPolicy(createPolicyholder("Fleet Co").get("locator").asText());
		policy = flow.at("/policy/locator").asText();
		quote = flow.at("/quote/locator").asText();
	}

	@Test
	void createAnswersThePolicyAndItsFirstQuote() {
		assertThat(flow.at("/policy/state").asText()).isEqualTo("draft");
		assertThat(flow.at("/quote/policyLocator").asText()).isEqualTo(policy);
		assertThat(flow.at("/quote/state").asText()).isEqualTo("draft");
	}

	@Test
	void fetchPolicyAnswersTheStoredPolicy() throws Exception {
		JsonNode fetched = ok(HttpMethod.GET, "/socotra-policy/fetch-policy/" + policy, null);

		assertThat(fetched.get("locator").asText()).isEqualTo(policy);
		assertThat(fetched.at("/exposures/0/perils/0/name").asText()).isEqualTo("csl");
	}

	@Test
	void priceAnswersThePremiumOfEachPeril() throws Exception {
		JsonNode price = ok(HttpMethod.GET, "/socotra-policy/price/" + policy, null);

		assertThat(price.get("perils")).extracting(peril -> peril.get("premium").asText()).containsExactly("1100.00", "100.00");
		assertThat(price.get("grossPremium").asText()).isEqualTo("1200.00");
	}

	@Test
	void quoteAnswersThePoliciesQuotes() throws Exception {
		assertThat(ok(HttpMethod.GET, "/socotra-policy/quote/" + policy, null))
				.extracting(found -> found.get("locator").asText()).containsExactly(quote);
	}

	@Test
	void issueAndGetInvoiceAnswerTheInvoiceOfThePrice() throws Exception {
		assertThat(ok(HttpMethod.POST, "/socotra-policy/issue-policy/" + policy + "/" + quote, null).get("state").asText())
				.isEqualTo("issued");

		JsonNode invoices = ok(HttpMethod.GET, "/socotra-policy/get-invoice/" + policy, null);
		// Exactly one invoice, since the policy is new and is issued once.
		assertThat(invoices).hasSize(1);
		assertThat(invoices.get(0).get("amount").asText()).isEqualTo("1200.00");
	}

	@Test
	void discardAnswersItsMessageAndDiscardsThePolicy() throws Exception {
		assertThat(ok(HttpMethod.POST, "/socotra-policy/discard-policy/" + policy, null).get("message").asText())
				.isEqualTo("Policy " + policy + " successfully discarded!");
		// The fetch still succeeds after the discard: the record stays and only its state changes.
		assertThat(ok(HttpMethod.GET, "/socotra-policy/fetch-policy/" + policy, null).get("state").asText())
				.isEqualTo("discarded");
	}

	@Test
	void updatePolicyMergesTheBody() throws Exception {
		JsonNode updated = ok(HttpMethod.POST, "/socotra-policy/updatepolicy/" + policy, "{\"realPolicyNumber\":\"RP-1\"}");

		assertThat(updated.get("realPolicyNumber").asText()).isEqualTo("RP-1");
		// productName was set when the policy was created and not sent in the update, so its
		// survival shows the fields are merged rather than replaced.
		assertThat(updated.get("productName").asText()).isEqualTo("LBA");
	}
}
