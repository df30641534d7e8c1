/*
 * Declares the policy operations this module exposes: creating, fetching, updating and discarding
 * policies and their invoices, pricing and quote details. Every method takes the caller's
 * authorization value, the servlet request and response, and a username along with its own inputs.
 * Each one answers with a Spring ResponseEntity, so callers get both a status and a body.
 */
package com.sollera.policyadmin.policy.service;

import com.sollera.policyadmin.policy.model.MessageResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestHeader;

public interface PolicyService {
	/**
	 * This is the only method here whose body is typed as Object; the others return String bodies,
	 * except the discard call.
	 */
	ResponseEntity<Object> createPolicy(String requestBody, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);
	ResponseEntity<String> fetchPolicy(String policyLocator, @RequestHeader String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);
	ResponseEntity<String> fetchPolicyInvoices(String policyLocator, @RequestHeader String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);
	ResponseEntity<String> fetchPricing(String policyLocator, @RequestHeader String authorization, HttpServletRequest request, HttpServletResponse response,
			String username);
	ResponseEntity<String> fetchQuoteDetailsUsingPolicyLocator(String policyLocator, @RequestHeader String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);
	ResponseEntity<MessageResponse> discardPolicyInvoices(String policyLocator, @RequestHeader String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);
	/**
	 * The policy locator comes before the quote locator here. Both are Strings, so swapped
	 * arguments still compile.
	 */
	ResponseEntity<String> issuePolicyInvoices(String policyLocator, String quoteLocator, @RequestHeader String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);
	/**
	 * As in the quote update, the request body comes before the locator, and both are Strings.
	 */
	ResponseEntity<String> updatePolicy(String requestBody, String policyLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);
}
