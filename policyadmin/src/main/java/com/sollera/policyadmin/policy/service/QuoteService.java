/*
 * Declares the quote lifecycle operations: locking, accepting and invalidating a quote, and
 * reading or updating one by its locator. Each method carries the caller's authorization value,
 * the servlet request and response, and a username. Each returns the remote answer as a String
 * body inside a ResponseEntity.
 */
package com.sollera.policyadmin.policy.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;

public interface QuoteService {
	/**
	 * Only this method takes a policy locator, and it comes ahead of the quote locator.
	 */
	ResponseEntity<String> lockQuote(String policyLocator, String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);

	ResponseEntity<String> acceptQuote(String quoteLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);

	ResponseEntity<String> invalidateQuote(String quoteLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);

	ResponseEntity<String> getQuoteUsingQuoteLocator(String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, @RequestHeader String username);

	/**
	 * The body comes before the locator here. Both are Strings, so a swap still compiles.
	 */
	ResponseEntity<String> updateQuoteUsingQuoteLocator(String requestBody, String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);
}
