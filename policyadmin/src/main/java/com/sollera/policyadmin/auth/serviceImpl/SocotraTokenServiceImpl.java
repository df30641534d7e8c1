/*
 * Obtains a token from the external auth service. The caller's request is overwritten with the
 * configured host, username and password, serialized to JSON, and posted through ApiCall to the
 * configured URL. The reply must have a non-empty body and a non-empty token. On success the
 * original response is returned unchanged; any failure becomes a PolicySystemException carrying a
 * Message, which ControllerAdvisor turns into a 404 reply.
 */
package com.sollera.policyadmin.auth.serviceImpl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.auth.model.SocotraAuthRequest;
import com.sollera.policyadmin.auth.model.SocotraAuthResponse;
import com.sollera.policyadmin.auth.service.SocotraTokenService;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.utility.ApiCall;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class SocotraTokenServiceImpl implements SocotraTokenService {

	@Value("${socotraauthurl}")
	private String authUrl;

	@Autowired
	RestTemplate restTemplate;

	@Autowired
	ObjectMapper objectMapper;

	@Value("${hostName}")
	private String hostname;

	@Value("${usernameForSocotra}")
	private String usernameForSocotra;

	@Value("${passwordForSocotra}")
	private String passwordForSocotra;

	@Autowired
	ApiCall apiCall;

	static LocalDateTime tokenExpTime;
	static String authToken;

	Logger logger = LoggerFactory.getLogger(SocotraTokenServiceImpl.class);

	@Override
	public ResponseEntity<String> getTokenFromSocotraForUser(SocotraAuthRequest socotraAuthRequest, HttpServletRequest request,
			HttpServletResponse response) {

		String jsonStr = null;
		ResponseEntity<String> result = null;

		// Credentials and host always come from configuration, not from the caller
		socotraAuthRequest.setHostName(hostname);
		socotraAuthRequest.setUsername(usernameForSocotra);
		socotraAuthRequest.setPassword(passwordForSocotra);
		try {

			// Serialization uses a fresh default mapper; only the parse below uses the injected
			// bean, which ignores unknown properties.
			ObjectMapper mapper = new ObjectMapper();
			jsonStr = mapper.writeValueAsString(socotraAuthRequest);

			HttpHeaders headers = new HttpHeaders();
			headers.set("Content-Type", "application/json");
			headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));

			HttpEntity<String> httpEntity = new HttpEntity<>(jsonStr, headers);

			// The fourth argument is the configured username, because the caller's value was
			// overwritten above.
			result = apiCall.postMethodCall(restTemplate, authUrl, httpEntity, socotraAuthRequest.getUsername());

			// A null response, or a null or empty body, stops here before the parse would fail on
			// it.
			if (null == result || Strings.isNullOrEmpty(result.getBody())) {

				throw new PolicySystemException(new Message("Result for the socotraAuth service is null",
						socotraAuthRequest.getUsername(), LocalDateTime.now(ZoneOffset.UTC).toString()));

			}

			// The injected mapper ignores extra fields in the reply, so the check below fails only
			// on a missing token, not on extra data.
			SocotraAuthResponse socotraAuthResponse = objectMapper.readValue(result.getBody(), SocotraAuthResponse.class);

			if (null == socotraAuthResponse
					|| Strings.isNullOrEmpty(socotraAuthResponse.getAuthorizationToken())) {

				logger.error("Unable to auhenticate user. Please check user name password.");

				throw new PolicySystemException(new Message("Unable to auhenticate user. Please check username and password",
						socotraAuthRequest.getUsername(), LocalDateTime.now(ZoneOffset.UTC).toString()));
			}
			logger.info(socotraAuthRequest.getUsername() + " Authenticated successfully.");

			// The ResponseEntity is returned as received, so the client sees the service's own
			// JSON, token and expiry included, rather than the parsed object.
			return result;
		} catch (JsonProcessingException e) {
			e.printStackTrace();
			throw new PolicySystemException(new Message(
					"Json ProcessingException while parsing SocotraAuth service result ", socotraAuthRequest.getUsername(),
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}

	}
	
	
}
