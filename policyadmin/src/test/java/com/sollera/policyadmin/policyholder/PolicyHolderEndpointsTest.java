/*
 * Checks the policyholder endpoints against SocotraStandIn. The store is shared across tests, so
 * each test makes its own uniquely named or uniquely located records and asserts only on those.
 * Most tests also confirm that an audit entry was sent for their request URI.
 */
package com.sollera.policyadmin.policyholder;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.sollera.policyadmin.ServiceTest;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;
import org.springframework.web.util.UriUtils;

class PolicyHolderEndpointsTest extends ServiceTest {

	@Test
	void createStoresThePolicyholderAndAuditsTheBody() throws Exception {
		JsonNode created = createPolicyholder("Acme Haulage");

		assertThat(created.get("locator").asText()).isNotEmpty();
		assertThat(created.at("/values/company_name").asText()).isEqualTo("Acme Haulage");
		assertThat(auditLog("/socotra-policy-holder/create").get("requestPayload").asText()).contains("Acme Haulage");
	}

	@Test
	void updateMergesTheValues() throws Exception {
		String locator = createPolicyholder("Update Co").get("locator").asText();

		JsonNode updated = ok(HttpMethod.POST, "/socotra-policy-holder/update",
				"{\"locator\":\"" + locator + "\",\"values\":{\"phone_number\":\"555-0100\"}}");

		// The update body sent only phone_number, so a surviving company_name shows the values are
		// merged into the stored ones.
		assertThat(updated.at("/values/company_name").asText()).isEqualTo("Update Co");
		assertThat(updated.at("/values/phone_number").asText()).isEqualTo("555-0100");
		assertThat(auditLog("/socotra-policy-holder/update").get("requestPayload").asText()).contains(locator);
	}

	@Test
	void fetchAnswersOnePolicyholder() throws Exception {
		String locator = createPolicyholder("Fetch Co").get("locator").asText();

		assertThat(ok(HttpMethod.GET, "/socotra-policy-holder/fetch/" + locator, null).at("/values/company_name")
				.asText()).isEqualTo("Fetch Co");
		// For calls whose value is in the path, the audit payload records it as name=value, here
		// policyholderLocator=<locator>.
		assertThat(auditLog("/socotra-policy-holder/fetch/" + locator).get("requestPayload").asText())
				.contains("policyholderLocator=" + locator);
	}

	@Test
	void searchFindsThePolicyholderByAnyCaseOfItsName() throws Exception {
		// The random UUID keeps the name unique, so containsExactly cannot match a policyholder
		// made by another test.
		String name = "Searchable " + UUID.randomUUID();
		String locator = createPolicyholder(name).get("locator").asText();
		// "Searchable " is 11 characters long, so characters 11 to 18 are the UUID's first eight
		// hex digits. They are upper-cased so the test passes only if search ignores case: a UUID
		// beginning 0123abcd gives the term 0123ABCD.
		String term = name.substring(11, 19).toUpperCase();

		JsonNode found = ok(HttpMethod.GET, "/socotra-policy-holder/search/" + term, null);

		assertThat(found).extracting(holder -> holder.get("locator").asText()).containsExactly(locator);
		auditLog("/socotra-policy-holder/search/" + term);
	}

	@Test
	void searchKeepsReservedCharactersInTheTerm() throws Exception {
		String id = UUID.randomUUID().toString().substring(0, 8);
		// The short id keeps the name unique, and the name mixes a space, &, # and braces, which
		// cannot all appear raw in a URL path.
		String locator = createPolicyholder("Smith & Sons #1 {" + id + "}").get("locator").asText();

		assertThat(search("& Sons #1 {" + id + "}")).extracting(holder -> holder.get("locator").asText())
				.containsExactly(locator);
		// A term that differs only in the digit finds nothing, so the match above depended on the
		// whole term, reserved characters included, reaching the search unchanged.
		assertThat(search("Sons #2 {" + id + "}")).isEmpty();
	}

	private JsonNode search(String term) throws Exception {
		// encodePathSegment escapes #, the braces and spaces as %XX but leaves &, which a path
		// segment allows. ServiceTest.call sends the path without encoding it again, so the
		// service decodes the original term.
		return ok(HttpMethod.GET, "/socotra-policy-holder/search/" + UriUtils.encodePathSegment(term, UTF_8), null);
	}

	@Test
	void fetchAllAnswersEveryPolicyholder() throws Exception {
		String locator = createPolicyholder("All Co").get("locator").asText();

		// Policyholders from other tests are in the list too, so only contains is checked.
		assertThat(ok(HttpMethod.GET, "/socotra-policy-holder/fetch-policyHolders", null))
				.extracting(holder -> holder.get("locator").asText()).contains(locator);
		auditLog("/socotra-policy-holder/fetch-policyHolders");
	}

	@Test
	void fetchPoliciesAnswersThePoliciesOfThePolicyholder() throws Exception {
		String locator = createPolicyholder("Policies Co").get("locator").asText();
		// Creating a policy also creates its first quote; only the policy is checked here.
		String policyLocator = createPolicy(locator).at("/policy/locator").asText();

		assertThat(ok(HttpMethod.GET, "/socotra-policy-holder/fetch-policies/" + locator, null))
				.extracting(policy -> policy.get("locator").asText()).containsExactly(policyLocator);
		auditLog("/socotra-policy-holder/fetch-policies/" + locator);
	}

	@Test
	void fetchInvoicesAnswersTheInvoicesOfIssuedPolicies() throws Exception {
		String locator = createPolicyholder("Invoices Co").get("locator").asText();
		JsonNode flow = createPolicy(locator);
		String policyLocator = flow.at("/policy/locator").asText();
		ok(HttpMethod.POST, "/socotra-policy/issue-policy/" + policyLocator + "/" + flow.at("/quote/locator").asText(), null);

		assertThat(ok(HttpMethod.GET, "/socotra-policy-holder/fetch-invoices/" + locator, null))
				.extracting(invoice -> invoice.get("policyLocator").asText()).containsExactly(policyLocator);
		auditLog("/socotra-policy-holder/fetch-invoices/" + locator);
	}
}
