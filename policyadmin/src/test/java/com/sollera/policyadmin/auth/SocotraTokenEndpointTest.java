/*
 * Posts credentials to the token endpoint, then checks the claims of the returned JWT and the
 * audit entry that the request leaves.
 */
package com.sollera.policyadmin.auth;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.sollera.policyadmin.ServiceTest;

import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class SocotraTokenEndpointTest extends ServiceTest {

	@Test
	void getTokenAnswersSocotrasJwtAndAuditsTheRequestWithoutThePassword() throws Exception {
		JsonNode token = ok(HttpMethod.POST, "/socotra-auth/gettoken",
				"{\"username\":\"alice\",\"password\":\"not-for-the-log\",\"hostName\":\"tenant\"}");

		// The middle dot-separated part of the token is its claims in base64url. The token lasts
		// 3600 seconds, and expiresTimestamp is exp in milliseconds: for example, exp 5000 gives
		// 5000000.
		JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(token.get("authorizationToken").asText().split("\\.")[1]));
		assertThat(claims.get("exp").asLong() - claims.get("iat").asLong()).isEqualTo(3600);
		assertThat(token.get("expiresTimestamp").asLong()).isEqualTo(claims.get("exp").asLong() * 1000);
		JsonNode log = auditLog("/socotra-auth/gettoken");
		assertThat(log.get("username").asText()).isEqualTo("alice");
		assertThat(log.get("timestamp").asText()).isNotEmpty();
		// The password arrives only in the request body, so its absence here shows the audit
		// payload is built from a form that leaves it out.
		assertThat(log.get("requestPayload").asText()).contains("alice", "tenant").doesNotContain("not-for-the-log");
	}
}
