/*
 * Serves the policy routes by checking their inputs and passing each call to the policy service
 * along with a platform token. Each handler first rejects a null or empty authenticationToken
 * header, then a null or empty policyLocator where the route takes one. A rejection throws
 * PolicySystemException with a message, the configured username and a UTC timestamp. The header
 * value is only checked for presence: the token handed to the service is read from the request by
 * the token utility and then passed through its expiry check. The configured username goes with
 * every service call and every error message.
 */
package com.sollera.policyadmin.policy.controllerImpl;

import com.google.common.base.Strings;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policy.controller.PolicyController;
import com.sollera.policyadmin.policy.model.MessageResponse;
import com.sollera.policyadmin.policy.service.PolicyService;
import com.sollera.policyadmin.utility.SocotraTokenUtility;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;

@CrossOrigin(origins = "*", allowedHeaders = "*")
@Component
public class PolicyControllerImpl implements PolicyController {

	/**
	 * Receives every call that passes validation, and each handler returns the service's
	 * ResponseEntity unchanged.
	 */
	@Autowired
	PolicyService policyService;

	/**
	 * Each request makes two calls in order: getSocotraToken reads a token using the request and
	 * response, and getValidSocotraTokenifExpired takes that token and returns the one the service
	 * actually receives.
	 */
	@Autowired
	SocotraTokenUtility socotraTokenUtility;
	
	/**
	 * Injected from the usernameForSocotra property, and because no default is given, the bean
	 * cannot be created if that property cannot be resolved.
	 */
	@Value("${usernameForSocotra}")
	private String username;
	
	/**
	 * This static logger is shared by all instances and writes info-level lines at the start of
	 * some handlers and before each validation failure.
	 */
	static Logger logger = LoggerFactory.getLogger(PolicyControllerImpl.class);

	@Override
	public ResponseEntity<Object> createPolicy(String policyRequest,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
		
		// Strings.isNullOrEmpty catches only null and the empty string, so a header of three
		// spaces passes this check and the request goes on to the service.
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			// The exception carries the configured username and the current UTC wall-clock time as
			// ISO-8601 text without an offset.
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// createPolicy checks only the token header, so the request body goes to the service even
		// when it is empty.
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);
		// The expiry check runs as an argument, so it finishes before the service is called, and
		// its result, not socotraAuthToken, is what the service receives.
		return policyService.createPolicy(policyRequest,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request, response,username);
	}

	@Override
	public ResponseEntity<String> fetchPolicy(String policyLocator,String authenticationToken,  HttpServletRequest request, HttpServletResponse response) {
		// This line is logged before any check, so it appears even for requests that are then
		// rejected.
		logger.info("fetch policy has initiated ");
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// The locator is checked after the token, so a request missing both reports only the token
		// error.
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// The token is fetched only after both checks pass, so rejected requests never reach the
		// token utility.
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);


		return policyService.fetchPolicy(policyLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response) , request, response,username);


	}


	@Override
	public ResponseEntity<String> fetchPolicyInvoices(String policyLocator,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {

		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		
				String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);
		
		return policyService.fetchPolicyInvoices(policyLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request, response,username);
	}

	@Override
	public ResponseEntity<String> getPricing(String policyLocator,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {

		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);
		
		return policyService.fetchPricing(policyLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response),request, response,username);

	}

	@Override
	public ResponseEntity<String> getQuoteUsingPolicyLocator(String policyLocator,String authenticationToken,HttpServletRequest request, HttpServletResponse response) {
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);


		return policyService.fetchQuoteDetailsUsingPolicyLocator(policyLocator, socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response) , request, response,username);

	}

	@Override
	public ResponseEntity<MessageResponse> discardPolicyInvoices(String policyLocator,String authenticationToken,HttpServletRequest request, HttpServletResponse response) {

		logger.info("discard policy has initiated ");
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);
	
		// The service's MessageResponse entity is returned directly, and any earlier rejection
		// surfaces only as a PolicySystemException.
		return  policyService.discardPolicyInvoices(policyLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request, response,username);


	}

	@Override
	public ResponseEntity<String> issuePolicyInvoices(String policyLocator,String quoteLocator, String authenticationToken,HttpServletRequest request, HttpServletResponse response) {


		logger.info("Issue policy has initiated ");
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// Only policyLocator is validated here, and quoteLocator is passed to the service as
		// received.
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		
		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);
		
		
		// The locators are passed policy first and then quote, matching their order in the path.
		return policyService.issuePolicyInvoices(policyLocator, quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request, response,username);

	}


	@Override
	public ResponseEntity<String> updatePolicy(String policyRequestDto, String policyLocator, String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
		logger.info("Update policy has initiated ");

		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authentication token should not be null or invalid.", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if(Strings.isNullOrEmpty(policyLocator))
		{
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}

		// The body check comes last, so a request with an empty token and an empty body raises
		// only the token error, while a valid token, locator "P1" and an empty body reach this
		// third exception.
		if(Strings.isNullOrEmpty(policyRequestDto))
		{
			logger.info("policy request body should not be empty.");
			throw new PolicySystemException(new Message("policy request body  should not be empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}


		String socotraAuthToken=	socotraTokenUtility.getSocotraToken(request, response);

		// The body comes before the locator in the service call, mirroring the handler's own
		// parameter order.
		return policyService.updatePolicy(policyRequestDto, policyLocator,socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request, response,username);


	}

}
