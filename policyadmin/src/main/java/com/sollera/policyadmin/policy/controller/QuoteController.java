/*
 * Declares the REST routes for quote operations under /socotra-quote, and the implementing
 * component inherits these mappings. Each route takes a quote locator from the path and requires
 * an authenticationToken header. Request bodies arrive as raw strings.
 */
package com.sollera.policyadmin.policy.controller;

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
@RequestMapping("/socotra-quote")
public interface QuoteController {

	/**
	 * The raw request body is bound to the first parameter, which the implementation names
	 * policyLocator and passes on under that name.
	 */
	@PostMapping(value = "/lockquote/{quoteLocator}")
	public ResponseEntity<String> lockQuote(@RequestBody String number,@PathVariable String quoteLocator, @RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@PostMapping(value = "/acceptquote/{quoteLocator}")
	public ResponseEntity<String> acceptQuote(@PathVariable String quoteLocator, @RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	@PostMapping(value = "/invalidatequote/{quoteLocator}")
	public ResponseEntity<String> invalidateQuote(@PathVariable String quoteLocator, @RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * This read-only lookup is a GET, while the routes here that change a quote are POSTs.
	 */
	@GetMapping(value = "/fetchQuote/{quoteLocator}")
	public ResponseEntity<String> getQuoteUsingQuoteLocator(@PathVariable String quoteLocator, @RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);

	/**
	 * The quote changes arrive as an unparsed string body, together with the locator from the
	 * path.
	 */
	@PostMapping(value = "/updateQuote/{quoteLocator}")
	public ResponseEntity<String> updateQuoteUsingQuoteLocator(@RequestBody String requestBody,@PathVariable String quoteLocator, @RequestHeader String authenticationToken, HttpServletRequest request, HttpServletResponse response);
}
