/*
 * Declares the policy-holder REST endpoints under /socotra-policy-holder, and the implementing
 * class supplies their bodies. Each endpoint takes a required authenticationToken header and hands
 * back the response as a raw String entity. Create and update take the request body as an unparsed
 * String. The other endpoints identify the policy holder by a path variable, except the fetch-all
 * call, which takes none. Because @RequestHeader is required by default, Spring rejects a request
 * with no such header before any method body runs.
 */
package com.sollera.policyadmin.policyholder.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin(origins = "*", allowedHeaders = "*", maxAge = 3600L)
@RestController
@RequestMapping("/socotra-policy-holder")
public interface PolicyHolderController {
	/**
	 * The body stays a raw JSON String here, so no field-level binding or validation happens at
	 * this layer.
	 */
	@PostMapping("/create")
	public ResponseEntity<String> createPolicyHolder(@RequestBody String policyHolderRequest,
			@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * The locator in the path selects the policy holder whose policies are returned.
	 */
	@GetMapping("/fetch-policies/{policyholderLocator}")
	public ResponseEntity<String> fetchPoliciesForPolicyHolder(@PathVariable String policyholderLocator,
			@RequestHeader String authenticationToken, HttpServletRequest request,
			HttpServletResponse response);
	
	@GetMapping("/fetch-invoices/{policyholderLocator}")
	public ResponseEntity<String> fetchInvoicesForPolicyHolder(@PathVariable String policyholderLocator,
			@RequestHeader String authenticationToken, HttpServletRequest request,
			HttpServletResponse response);
	
		
	@GetMapping("/search/{policyholderLocator}")
	public ResponseEntity<String> searchForPolicyHolder(@PathVariable String policyholderLocator,
			@RequestHeader String authenticationToken, HttpServletRequest request,
			HttpServletResponse response);
	
	/**
	 * Takes no locator, so the only input besides the servlet objects is the token header.
	 */
	@GetMapping("/fetch-policyHolders")
	public ResponseEntity<String> fetchAllPolicyHolders(
			@RequestHeader String authenticationToken, HttpServletRequest request,
			HttpServletResponse response);
	
	
	/**
	 * Update is mapped to POST, like create, and likewise receives the body as an unparsed String.
	 */
	@PostMapping("/update")
	public ResponseEntity<String> updatePolicyHolder(@RequestBody String policyHolderRequest,
			@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@GetMapping("/fetch/{policyholderLocator}")
	public ResponseEntity<String> fetchPolicyHolder(@PathVariable String policyholderLocator,
			@RequestHeader String authenticationToken, HttpServletRequest request,
			HttpServletResponse response);
	
	
}
