/*
 * Declares the policyholder operations: create, update, fetch one, fetch all, search, and list the
 * policies or invoices of one policyholder. Each takes the caller's authorization token, the
 * servlet request and response, and a username. Each returns the remote answer as a ResponseEntity
 * whose body is raw text.
 */
package com.sollera.policyadmin.policyholder.service;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public interface PolicyHolderService {

	/**
	 * The request body arrives as an unparsed JSON string, not as a PolicyHolderRequest, and is
	 * passed on as text.
	 */
	ResponseEntity<String> createPolicyHolder(String policyHolderRequest, String socotraAuthToken,
			HttpServletRequest request, HttpServletResponse response,String username);

	ResponseEntity<String> fetchPoliciesForPolicyHolder(String policyholderLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response,String username);

	ResponseEntity<String> fetchInvoicesForPolicyHolder(String policyholderLocator,String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);

	ResponseEntity<String> searchForPolicyHolder(String name, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);

	ResponseEntity<String> fetchAllPolicyHolders(String authorization, HttpServletRequest request,
			HttpServletResponse response, String username);


	/**
	 * Like creation, an update takes its body as raw JSON text.
	 */
	ResponseEntity<String> updatePolicyHolder(String policyholderUpdateRequest, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);

	ResponseEntity<String> fetchPolicyHolder(String policyholderLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username);

}
