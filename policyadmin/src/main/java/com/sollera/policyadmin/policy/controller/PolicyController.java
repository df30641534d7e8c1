/*
 * Declares the REST routes for policy operations under the /socotra-policy prefix, and the
 * implementing component inherits these mappings. Every route requires a request header named
 * after the authenticationToken parameter. Every route also receives the raw servlet request and
 * response, which the implementation passes on to its service calls. Request bodies are taken as
 * raw strings rather than bound to model types, and most routes return plain string bodies.
 */
package com.sollera.policyadmin.policy.controller;

import com.sollera.policyadmin.policy.model.MessageResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/socotra-policy")
public interface PolicyController {

	/**
	 * This is the only route that declares a JSON response type, and its body type is Object, so
	 * the implementation decides the payload shape.
	 */
	@PostMapping(value = "/create", produces = "application/json")
	public ResponseEntity<Object> createPolicy(@RequestBody String policyRequest,@RequestHeader String authenticationToken, HttpServletRequest httpServletRequest, HttpServletResponse response);

	@GetMapping(value = "/fetch-policy/{policyLocator}")
	public ResponseEntity<String> fetchPolicy(@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@GetMapping(value = "/get-invoice/{policyLocator}")
	public ResponseEntity<String> fetchPolicyInvoices(@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@GetMapping(value = "/price/{policyLocator}")
	public ResponseEntity<String> getPricing(@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@GetMapping(value = "/quote/{policyLocator}")
	public ResponseEntity<String> getQuoteUsingPolicyLocator(@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * Discard is a POST, and unlike the other routes here it returns a MessageResponse model
	 * rather than a raw string.
	 */
	@PostMapping(value = "/discard-policy/{policyLocator}")
	public ResponseEntity<MessageResponse> discardPolicyInvoices(@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * Both locators come from the path, policy first and then quote, and they reach the
	 * implementation in that same order.
	 */
	@PostMapping(value = "/issue-policy/{policyLocator}/{quoteLocator}")
	public ResponseEntity<String> issuePolicyInvoices(@PathVariable String policyLocator,@PathVariable String quoteLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * The body parameter comes first in the list but is bound from the request body, while the
	 * locator still comes from the path.
	 */
	@PostMapping(value = "/updatepolicy/{policyLocator}")
	public ResponseEntity<String> updatePolicy(@RequestBody String requestBody,@PathVariable String policyLocator,@RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

}
