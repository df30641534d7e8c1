/*
 * Handles every policy-holder endpoint with one fixed sequence. It checks that the token header is
 * non-empty and, where there is one, that the locator is non-empty. It then obtains the platform
 * token and username from SocotraTokenUtility, sends an audit record to SQS, and delegates to
 * PolicyHolderService, returning its ResponseEntity unchanged. Because the audit record is sent
 * before the service call, a request is logged even if the service call later fails. The token
 * passed on is first run through getValidSocotraTokenifExpired, so the service receives a token
 * that the utility has had a chance to refresh.
 */
package com.sollera.policyadmin.policyholder.controllerImpl;

import com.google.common.base.Strings;
import com.sollera.mqauditlog.Publisher.controller.SqsCtrl;
import com.sollera.mqauditlog.Publisher.module.AuditLog;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policyholder.controller.PolicyHolderController;
import com.sollera.policyadmin.policyholder.service.PolicyHolderService;
import com.sollera.policyadmin.utility.SocotraTokenUtility;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;

@CrossOrigin(origins = "*", allowedHeaders = "*", maxAge = 3600L)
@Component
public class PolicyHolderControllerImpl implements PolicyHolderController {

	/**
	 * Does the actual work for every endpoint; this class only validates, audits and forwards.
	 */
	@Autowired
	PolicyHolderService policyHolderService;

	@Autowired
	SqsCtrl sqsCtrl;

	@Autowired
	SocotraTokenUtility socotraTokenUtility;

	/**
	 * Shared by all requests, since it is static.
	 */
	static Logger logger = LoggerFactory.getLogger(PolicyHolderControllerImpl.class);
	
	/**
	 * The audit payload is the raw request body exactly as received, not a map like the fetch
	 * endpoints use.
	 */
	@Override
	public ResponseEntity<String> createPolicyHolder(String policyHolderRequest, String authenticationToken,
			HttpServletRequest request, HttpServletResponse response) {

		// Only a null or empty value is rejected here, and it raises a plain RuntimeException
		// rather than the PolicySystemException the fetch endpoints use.
		if (Strings.isNullOrEmpty(authenticationToken)) {
			throw new RuntimeException("Not a valid request");
		}

		// Read before the audit log is sent, then passed through the expiry check only when the
		// service call's arguments are evaluated.
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		String username = socotraTokenUtility.getSocotraUsername();
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), policyHolderRequest));
		// getValidSocotraTokenifExpired runs as an argument, so it executes after the audit log
		// and just before the service method.
		return policyHolderService.createPolicyHolder(policyHolderRequest,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);

	}

	@Override
	public ResponseEntity<String> fetchPoliciesForPolicyHolder(String policyholderLocator, String authenticationToken,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("fetch Policies For PolicyHolder has initiated ");
		// The username is read before validation so that a rejection Message can carry it.
		String username = socotraTokenUtility.getSocotraUsername();
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("AuthenticationToken should not be null or invalid.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// Guava's check rejects only null or "", so a blank locator such as "  " passes through to
		// the service.
		if (Strings.isNullOrEmpty(policyholderLocator)) {
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);

		// The map is flattened with HashMap.toString for the audit payload, giving text like
		// {policyholderLocator=P1, username=u1}, with key order not fixed.
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("policyholderLocator", policyholderLocator);
		requestMap.put("username", username);

		// Logged before delegation, so the record exists whether or not the service call succeeds.
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

		// The service result is returned as-is, with no status mapping here.
		return policyHolderService.fetchPoliciesForPolicyHolder(policyholderLocator,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);

	}

	@Override
	public ResponseEntity<String> fetchInvoicesForPolicyHolder(String policyholderLocator, String authenticationToken,
			HttpServletRequest request, HttpServletResponse response) {
		// The username is read before the checks so that both error Messages can include it.
		String username = socotraTokenUtility.getSocotraUsername();
		logger.info("fetch Invoices For PolicyHolder has initiated ");
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authorization should not be null or invalid.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		if (Strings.isNullOrEmpty(policyholderLocator)) {
			logger.info("policyLocator should not be empty.");
			throw new PolicySystemException(new Message("policyLocator should not be empty.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// The raw token is fetched only after both checks pass, so a rejected request never
		// reaches the token utility.
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("policyholderLocator", policyholderLocator);
		requestMap.put("username", username);
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

		return policyHolderService.fetchInvoicesForPolicyHolder(policyholderLocator,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);
	}
	
	/**
	 * Follows the same validate, audit and delegate order as the fetch endpoints, differing only
	 * in the service method called.
	 */
	@Override
	public ResponseEntity<String> searchForPolicyHolder(String policyholderLocator,
			String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
		logger.info("Search For PolicyHolder has initiated ");
		String username = socotraTokenUtility.getSocotraUsername();
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authorization should not be null or invalid.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// An empty locator is reported with the generic text "value should not be empty." rather
		// than naming the locator.
		if (Strings.isNullOrEmpty(policyholderLocator)) {
			logger.info("value should not be empty.");
			throw new PolicySystemException(new Message("value should not be empty.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("policyholderLocator", policyholderLocator);
		requestMap.put("username", username);
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

		return policyHolderService.searchForPolicyHolder(policyholderLocator,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);
	}
	
	
	
		
	/**
	 * No locator is involved, so the token header is the only input checked.
	 */
	@Override
	public ResponseEntity<String> fetchAllPolicyHolders(
			String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
		logger.info("fetch All PolicyHolder has initiated ");
		String username = socotraTokenUtility.getSocotraUsername();
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authorization should not be null or invalid.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		// The audit payload holds just the username, for example {username=u1}.
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("username", username);
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

		return policyHolderService.fetchAllPolicyHolders(
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);
	}
	

	/**
	 * Mirrors createPolicyHolder: the username is read only after the token check, and the raw
	 * body becomes the audit payload.
	 */
	@Override
	public ResponseEntity<String> updatePolicyHolder(String policyHolderRequest, String authenticationToken,
			HttpServletRequest request, HttpServletResponse response) {
		// A rejection here carries no username, because the username has not yet been read.
		if (Strings.isNullOrEmpty(authenticationToken)) {
			throw new RuntimeException("Not a valid request");
		}

		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		String username = socotraTokenUtility.getSocotraUsername();
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), policyHolderRequest));

		// The token is refreshed if expired only as this call's arguments are evaluated, after the
		// audit record has been sent.
		return policyHolderService.updatePolicyHolder(policyHolderRequest,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);
	}
	
	/**
	 * Returns the policy holder for one locator using the same validate, audit and delegate steps
	 * as searchForPolicyHolder.
	 */
	@Override
	public ResponseEntity<String> fetchPolicyHolder(String policyholderLocator,
			String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
		logger.info("Fetching PolicyHolder has initiated ");
		String username = socotraTokenUtility.getSocotraUsername();
		if (Strings.isNullOrEmpty(authenticationToken)) {
			logger.info("Authorization should not be null or invalid.");
			throw new PolicySystemException(new Message("Authorization should not be null or invalid.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		// Only null or "" is rejected, with the same generic message as the search endpoint.
		if (Strings.isNullOrEmpty(policyholderLocator)) {
			logger.info("value should not be empty.");
			throw new PolicySystemException(new Message("value should not be empty.", username,
					LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		String socotraAuthToken = socotraTokenUtility.getSocotraToken(request, response);
		Map<String, String> requestMap = new HashMap<>();
		requestMap.put("policyholderLocator", policyholderLocator);
		requestMap.put("username", username);
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), username,
				LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

		// Whatever status and body the service builds reaches the client unchanged.
		return policyHolderService.fetchPolicyHolder(policyholderLocator,
				socotraTokenUtility.getValidSocotraTokenifExpired(socotraAuthToken, request, response), request,
				response, username);
	}

}
