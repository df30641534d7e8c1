/*
 * Checks how SocotraTokenUtility chooses between the token a caller passes, the token cached in
 * the static STATIC_SOCOTRA_TOKEN, and a new one fetched from SocotraStandIn. The static field is
 * shared by every test, so each test sets it before calling. The tests feed in hand-built JWTs
 * with chosen expiry times.
 */
package com.sollera.policyadmin.utility;

import static org.assertj.core.api.Assertions.assertThat;

import com.sollera.policyadmin.ServiceTest;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SocotraTokenUtilityTest extends ServiceTest {

	@Autowired
	SocotraTokenUtility tokens;

	/**
	 * The claims hold iat as now and exp as now plus minutesLeft minutes, so 30 gives an exp 1800
	 * seconds after iat. The third part is a fixed word rather than a signature, so only code that
	 * reads the claims without verifying them can accept these tokens.
	 */
	private static String token(long minutesLeft) {
		long now = System.currentTimeMillis() / 1000;
		Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
		return "Bearer " + base64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
				+ base64.encodeToString(("{\"iat\":" + now + ",\"exp\":" + (now + minutesLeft * 60) + "}")
						.getBytes(StandardCharsets.UTF_8))
				+ ".signature";
	}

	@Test
	void aTokenWithMoreThanTenMinutesLeftIsForwardedAsIs() {
		SocotraTokenUtility.STATIC_SOCOTRA_TOKEN = token(60);
		String provided = token(30);

		assertThat(tokens.getValidSocotraTokenifExpired(provided, null, null)).isEqualTo(provided);
	}

	@Test
	void anExpiringTokenIsReplacedByTheCachedOne() {
		String cached = token(60);
		SocotraTokenUtility.STATIC_SOCOTRA_TOKEN = cached;

		// Five minutes left is too few, so the cached token with an hour left is used instead of
		// the one passed in.
		assertThat(tokens.getValidSocotraTokenifExpired(token(5), null, null)).isEqualTo(cached);
	}

	@Test
	void whenBothExpireOrNoneIsCachedAFreshTokenComesFromSocotra() {
		String expiring = token(5);
		// A cached token with exactly ten minutes left is also treated as expiring, while thirty
		// minutes was enough above, so the cutoff lies above ten minutes.
		SocotraTokenUtility.STATIC_SOCOTRA_TOKEN = token(10);
		String fresh = tokens.getValidSocotraTokenifExpired(expiring, null, null);

		assertThat(fresh).startsWith("Bearer ").isNotEqualTo(expiring);
		assertThat(tokens.isSocotraTokenValid(fresh, null, null)).isTrue();
		// The fetched token also replaces the cached one.
		assertThat(SocotraTokenUtility.STATIC_SOCOTRA_TOKEN).isEqualTo(fresh);

		SocotraTokenUtility.STATIC_SOCOTRA_TOKEN = "";
		// An emptied cache takes the same path and fetches a valid token.
		assertThat(tokens.isSocotraTokenValid(tokens.getValidSocotraTokenifExpired(expiring, null, null), null, null))
				.isTrue();
	}
}
