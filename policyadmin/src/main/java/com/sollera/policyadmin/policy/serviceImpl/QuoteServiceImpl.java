/*
 * Forwards quote operations to a remote quote API over HTTP. Each method fills a configured URL
 * template with the quote locator and builds JSON headers that pass on the caller's authorization
 * value and username. It then hands the request to the shared ApiCall helper together with the
 * injected RestTemplate. Fetching uses a GET, while locking, accepting, invalidating and updating
 * use PATCH, and only the update sends a body. Four of the five methods turn a null result from
 * the helper into a PolicySystemException.
 */
package com.sollera.policyadmin.policy.serviceImpl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policy.service.QuoteService;
import com.sollera.policyadmin.policyholder.commons.model.PolicySytemError;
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
import org.springframework.web.util.UriComponentsBuilder;

@Service
public class QuoteServiceImpl implements QuoteService {

	/**
	 * Each URL template is read from Spring configuration at startup; no default is given, so a
	 * missing property stops the bean from being created.
	 */
	@Value("${socotra-quote-lock-quote-url}")
	String socotraQuotesLockQuoteUrl;

	@Value("${socotra-quote-accept-quote-url}")
	String socotraQuotesAcceptQuoteUrl;

	@Value("${socotra-quote-invalidate-url}")
	String socotraQuotesInvalidateUrl;

	@Value("${socotra-policy-fetch-quote-details-url}")
	String socotraPolicyFetchQuoteDetailsUrl;

	@Value("${socotra-quote-fetch-quote-url}")
	String socotraQuoteFetchQuoteUrl;

	@Value("${socotra-quote-update-quote-url}")
	String socotraQuoteUpdateQuoteUrl;

	/**
	 * Performs the actual GET and PATCH calls; this class only prepares the URL and the entity.
	 */
	@Autowired
	ApiCall socotraApiCall;

	/**
	 * Passed into every ApiCall call rather than used directly here.
	 */
	@Autowired
	RestTemplate restTemplate;

	@Autowired
	ObjectMapper objectMapper;

	static Logger logger = LoggerFactory.getLogger(QuoteServiceImpl.class);
	
	@Override
	public ResponseEntity<String> lockQuote(String policyLocator, String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		// buildAndExpand fills the template's placeholders in order with the locator, so a
		// template ending in /{locator}/lock with locator 42 yields a URL ending in /42/lock.
		// fromHttpUrl throws IllegalArgumentException if the configured value is not an http or
		// https URL.
		String socotraQuotesLockUrl_ = UriComponentsBuilder.fromHttpUrl(socotraQuotesLockQuoteUrl).buildAndExpand(quoteLocator).toString();
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		// The authorization value is forwarded unchanged; no token is checked or built here.
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// The entity has headers only, so the PATCH is sent without a body.
		HttpEntity<String> httpEntity = new HttpEntity<>(headers);
		// The helper's result is returned as is, so a null here reaches the caller instead of
		// becoming an exception as it does in the other methods.
		return socotraApiCall.patchMethodCall(restTemplate, socotraQuotesLockUrl_, httpEntity, username);
	}

	@Override
	public ResponseEntity<String> acceptQuote(String quoteLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {
		// Built exactly as in lockQuote; only the configured template differs.
		String socotraQuotesAcceptUrl_ = UriComponentsBuilder.fromHttpUrl(socotraQuotesAcceptQuoteUrl).buildAndExpand(quoteLocator).toString();
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<>(headers);
		ResponseEntity<String> acceptQuoteResult = socotraApiCall.patchMethodCall(restTemplate, socotraQuotesAcceptUrl_, httpEntity, username);
		// A null result is reported as a NotFound PolicySystemException whose audit Message
		// records the username and the current UTC time as ISO-8601 text.
		if (null == acceptQuoteResult)
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		
		return acceptQuoteResult;
	}

	@Override
	public ResponseEntity<String> invalidateQuote(String quoteLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {
		String socotraQuotesInvalidateUrl_ = UriComponentsBuilder.fromHttpUrl(socotraQuotesInvalidateUrl).buildAndExpand(quoteLocator).toString() ;
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<>(headers);
		ResponseEntity<String> invalidateQuoteResult = socotraApiCall.patchMethodCall(restTemplate, socotraQuotesInvalidateUrl_, httpEntity, username);
		if (null == invalidateQuoteResult)
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		
		return invalidateQuoteResult;
	}

	@Override
	public ResponseEntity<String> getQuoteUsingQuoteLocator(String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		String socotraFetchQuote_ = UriComponentsBuilder.fromHttpUrl(socotraQuoteFetchQuoteUrl).buildAndExpand(quoteLocator).toString() ;
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<>(headers);
		// This is the only call made with GET; the header-only entity carries no body.
		ResponseEntity<String> fetchQuoteResult = socotraApiCall.getMethodCall(restTemplate, socotraFetchQuote_, httpEntity, username);
		if (null == fetchQuoteResult)
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		
		return fetchQuoteResult;
	}

	@Override
	public ResponseEntity<String> updateQuoteUsingQuoteLocator(String requestBody, String quoteLocator,
			String authorization, HttpServletRequest request, HttpServletResponse response, String username) {
		String socotraUpdateQuote_ = UriComponentsBuilder.fromHttpUrl(socotraQuoteUpdateQuoteUrl).buildAndExpand(quoteLocator).toString() ;
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// Unlike the other PATCH calls, this entity carries the caller's request body, passed
		// through as a raw String without parsing.
		HttpEntity<String> httpEntity = new HttpEntity<>(requestBody, headers);
		ResponseEntity<String> updateQuoteResult = socotraApiCall.patchMethodCall(restTemplate, socotraUpdateQuote_, httpEntity, username);
		// Same null handling as accept and invalidate.
		if (null == updateQuoteResult)
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		return updateQuoteResult;
	}
}
