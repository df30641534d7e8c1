package com.sollera.policyadmin.utility;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sollera.policyadmin.auth.model.SocotraAuthRequest;
import com.sollera.policyadmin.auth.service.SocotraTokenService;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;

@Component
public class SocotraTokenUtility {

	@Autowired
	SocotraTokenService socotraTokenService;

	@Value("${usernameForSocotra}")
	private String username;

	/*
	 * Socotra token cached and shared across requests
	 */
	static volatile String STATIC_SOCOTRA_TOKEN = "";

	Logger logger = LoggerFactory.getLogger(SocotraTokenUtility.class);

	/**
	 * Checks the token's remaining lifetime.
	 * @return true if the token is still valid for more than 10 minutes, false otherwise
	 */
	public boolean isSocotraTokenValid(String authorization, HttpServletRequest request,
			HttpServletResponse response) {

		logger.info("Checking token is expired or not");

		// a string that contains a Base64URL encoded JSON Web Token
		String jwtToken = authorization;

		// split string into parts/segments (separated by a period character)
		String[] split_string = jwtToken.split("\\.");

		// Base64URL encoded JWT body
		String base64EncodedBody = split_string[1];
		// Base64URL is a Base64 variant using the URL- and filename-safe
		// character set defined in RFC 4648, Section 5, with the padding
		// character omitted.
		Base64 base64Url = new Base64(true);

		logger.info("~~~~~~~~~ JWT Body ~~~~~~~");

		String body = new String(base64Url.decode(base64EncodedBody));

		Gson gsonObj = new Gson();

		JsonObject jsonBody = gsonObj.fromJson(body, JsonObject.class);// Parsing JSON string to Java object

		// Extract claims from jwt token in JSON format and parse it as object.
		String iat = jsonBody.getAsJsonObject().get("iat").getAsString();
		String exp = jsonBody.getAsJsonObject().get("exp").getAsString();

		logger.info(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   " + iat);

		LocalDateTime ldt_iat = Instant.ofEpochSecond(Long.parseLong(iat)).atZone(ZoneId.systemDefault())
				.toLocalDateTime();
		LocalDateTime ldt_exp = Instant.ofEpochSecond(Long.parseLong(exp)).atZone(ZoneId.systemDefault())
				.toLocalDateTime();

		logger.info(" ldt_iat ::: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   " + ldt_iat);

		logger.info(" ldt_exp ::: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   " + ldt_exp);

		Duration duration = Duration.between(LocalDateTime.now(), ldt_exp);
		logger.info(" Current Time ::: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   " + LocalDateTime.now());

		logger.info(" duration ::: >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>   " + duration.toMinutesPart());

		// if token is active for more than 10 mins then it is valid.
		if (duration.toMinutes() <= 10) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Returns the provided token if still valid, otherwise the cached token if valid,
	 * otherwise a freshly generated token.
	 * @return Socotra token
	 */
	public String getValidSocotraTokenifExpired(String authorization, HttpServletRequest request,
			HttpServletResponse response) {

		if (null != this.STATIC_SOCOTRA_TOKEN && !this.STATIC_SOCOTRA_TOKEN.isEmpty() && null != authorization && !authorization.isEmpty()) {

			if (isSocotraTokenValid(authorization, request, response)) {
				logger.info("Provided token is valid token.Forwording the same token for scotra api call");
				return authorization;
			} 
			else if (isSocotraTokenValid(this.STATIC_SOCOTRA_TOKEN, request, response)) {
				logger.info("Provided token is not valid token. Using static token for scotra api call ");
				return this.STATIC_SOCOTRA_TOKEN;
			} 
			else {
				logger.info("Generating fresh token for scotra api call. As static and provided token is expired ");
				return generateSocotraToken(authorization, request, response);
			}
		} else {
			logger.info("Generating new token as token is null or empty");
			return generateSocotraToken(authorization, request, response);
		}

	} 
	
	public synchronized String generateSocotraToken(String authorization, HttpServletRequest request, HttpServletResponse response) {
		
		synchronized (this.STATIC_SOCOTRA_TOKEN) {
			ResponseEntity<String> responseEntity = null;

			SocotraAuthRequest socotraAuthRequest = new SocotraAuthRequest();

			responseEntity = socotraTokenService.getTokenFromSocotraForUser(socotraAuthRequest, request, response);

			logger.debug("token response status : " + responseEntity.getStatusCode());
			JsonObject jsonObject = JsonParser.parseString(responseEntity.getBody()).getAsJsonObject();

			this.STATIC_SOCOTRA_TOKEN = "Bearer " + jsonObject.get("authorizationToken").getAsString();
			socotraAuthRequest = null;		

		}
		return this.STATIC_SOCOTRA_TOKEN;
	}

	public String getSocotraToken( HttpServletRequest request, HttpServletResponse response) {
		ResponseEntity<String> responseEntity = null;

		SocotraAuthRequest socotraAuthRequest = new SocotraAuthRequest();

		responseEntity = socotraTokenService.getTokenFromSocotraForUser(socotraAuthRequest, request, response);

		logger.debug("token response status : " + responseEntity.getStatusCode());
		JsonObject jsonObject = JsonParser.parseString(responseEntity.getBody()).getAsJsonObject();

		this.STATIC_SOCOTRA_TOKEN = "Bearer " + jsonObject.get("authorizationToken").getAsString();
		socotraAuthRequest = null;
		return this.STATIC_SOCOTRA_TOKEN;
	}

	public String getSocotraUsername() {
		return username;
	}

}
