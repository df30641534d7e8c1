/*
 * Forwards each policyholder operation to a remote HTTP endpoint whose URL comes from
 * configuration. Every method builds the same headers: JSON content type and accept, the caller's
 * Authorization value and a Username header. It wraps these headers in an HttpEntity, together
 * with the raw JSON body for create and update. It then passes the entity and the shared
 * RestTemplate to ApiCall, using postMethodCall for create and update and getMethodCall for all
 * reads. URL templates for the single-policyholder reads and the search first have the locator or
 * search term expanded into them. If ApiCall returns null, the method throws a
 * PolicySystemException carrying an audit Message; otherwise it returns the ResponseEntity
 * unchanged.
 */
package com.sollera.policyadmin.policyholder.serviceImpl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policyholder.commons.model.PolicySytemError;
import com.sollera.policyadmin.policyholder.service.PolicyHolderService;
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
public class PolicyHolderServiceImpl implements PolicyHolderService{

	@Autowired
	ObjectMapper objectMapper;
	@Autowired
	ApiCall apiCall;
	@Autowired
	RestTemplate restTemplate;
	
	/**
	 * Used as the POST target exactly as configured, without placeholder expansion.
	 */
	@Value("${create-policyholder-url}")
	private String policyHolderService;
	/**
	 * This URL and the three below it with locator placeholders are expanded positionally by
	 * buildAndExpand, so the single argument fills the first template variable.
	 * UriComponentsBuilder.fromHttpUrl rejects a value that is not an http or https URL with an
	 * IllegalArgumentException.
	 */
	@Value("${search-policyholder-url}")
	private String searchPolicyHolderService;
	
	@Value("${fetch-all-policyholders-url}")
	private String fetchAllPolicyHolders;
	
	@Value("${fetch-invoices-for-policyholder-url}")
	private String fetchInvoicesForPolicyHolder;
	
	@Value("${fetch-policies-for-policyholder-url}")
	private String fetchPoliciesForPolicyHolder;
	
	@Value("${fetch-all-policyholders-event-url}")
	private String fetchAllPolicyHoldersEvent;
	
	@Value("${fetch-policyholder-url}")
	private String fetchPolicyHolderService;
	
	@Value("${update-policyholder-url}")
	private String updatePolicyHolder;
	
	@Value("${startTimestamp}")
	private String startTimestamp;
	static Logger logger = LoggerFactory.getLogger(PolicyHolderServiceImpl.class);
	@Override
	public ResponseEntity<String> createPolicyHolder(String policyHolderRequest, String socotraAuthToken,
			HttpServletRequest request, HttpServletResponse response,String username) {
		
		logger.info("jsonStr: "+policyHolderRequest);
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		// The token is forwarded exactly as given; nothing here adds or checks a scheme prefix.
		headers.set("Authorization", socotraAuthToken);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(policyHolderRequest, headers);
		ResponseEntity<String> createPolicyHolderResult = apiCall.postMethodCall(restTemplate, policyHolderService, httpEntity, username);
		// Only a null result counts as failure here; any non-null ResponseEntity goes back to the
		// caller unchanged, whatever its status.
		if(null == createPolicyHolderResult) {
			// The Message records the username and the current clock reading in UTC.
			// LocalDateTime.toString prints it in ISO form without any zone marker, so readers
			// must know the value is UTC.
			throw new PolicySystemException(new PolicySytemError(true, " Data Not Found","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return createPolicyHolderResult;
	}
	
	@Override
	public ResponseEntity<String> fetchPoliciesForPolicyHolder(String policyholderLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response,String username) {
		
		// The locator is inserted into the template without a prior encode() step. For example, a
		// configured URL ending in /{id} with locator 12 becomes a URL ending in /12.
		String SocotraFetchPoliciesUrl = UriComponentsBuilder.fromHttpUrl(fetchPoliciesForPolicyHolder).buildAndExpand(policyholderLocator)
				.toString();
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// A GET entity carries headers only and no body, although the JSON Content-Type header is
		// still set.
		HttpEntity<String> httpEntity = new HttpEntity<String>(headers);
		ResponseEntity<String> fetchPoliciesForPolicyHolderResult = apiCall.getMethodCall(restTemplate, SocotraFetchPoliciesUrl, httpEntity, username);
		if(null == fetchPoliciesForPolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return fetchPoliciesForPolicyHolderResult;
	}

	@Override
	public ResponseEntity<String> fetchInvoicesForPolicyHolder(String policyholderLocator,String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {

		// Built the same way as the policies URL: one positional expansion of the locator, with no
		// encode() step.
		String SocotraFetchInvoicesUrl = UriComponentsBuilder.fromHttpUrl(fetchInvoicesForPolicyHolder).buildAndExpand(policyholderLocator)
				.toString();
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(headers);
		ResponseEntity<String> fetchInvoicesForPolicyHolderResult = apiCall.getMethodCall(restTemplate, SocotraFetchInvoicesUrl, httpEntity, username);
		if(null == fetchInvoicesForPolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return fetchInvoicesForPolicyHolderResult;
	}

	@Override
	public ResponseEntity<String> searchForPolicyHolder(String policyholderLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {

		// The search term is expanded into the search URL template and percent-encoded, so that
		// characters such as &, # or { stay part of the term.
		String searchPolicyHolder = UriComponentsBuilder.fromHttpUrl(searchPolicyHolderService).encode().buildAndExpand(policyholderLocator)
				.toString();
		// Logs the URL after encoding. For example, the term Smith & Co is logged and sent as
		// Smith%20%26%20Co.
		logger.info("searchPolicyHolder: "+searchPolicyHolder);
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(headers);
		ResponseEntity<String> searchPolicyHolderResult = apiCall.getMethodCall(restTemplate, searchPolicyHolder, httpEntity, username);
		if(null == searchPolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return searchPolicyHolderResult;
	
	}

	@Override
	public ResponseEntity<String> fetchAllPolicyHolders(String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {
	
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(headers);
		// The fetch-all URL is used as configured, with no template variables to expand.
		ResponseEntity<String> fetchAllPolicyHolderResult = apiCall.getMethodCall(restTemplate, fetchAllPolicyHolders, httpEntity, username);
		if(null == fetchAllPolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return fetchAllPolicyHolderResult;
	}

	
	@Override
	public ResponseEntity<String> updatePolicyHolder(String policyHolderRequest, String socotraAuthToken,
			HttpServletRequest request, HttpServletResponse response,String username) {
		
		logger.info("jsonStr: "+policyHolderRequest);
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", socotraAuthToken);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(policyHolderRequest, headers);
		// Updates go through postMethodCall, the same as creation; only the target URL differs.
		ResponseEntity<String> updatePolicyHolderResult = apiCall.postMethodCall(restTemplate, updatePolicyHolder, httpEntity, username);
		if(null == updatePolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, " Data Not Found","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return updatePolicyHolderResult;

	}

	@Override
	public ResponseEntity<String> fetchPolicyHolder(String policyholderLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {

		// Unlike searchForPolicyHolder, this method has no encode() step, so the locator is put
		// into the template as given.
		String fetchPolicyHolder = UriComponentsBuilder.fromHttpUrl(fetchPolicyHolderService).buildAndExpand(policyholderLocator)
				.toString();
		// Logs the expanded URL before the call, so the exact target shows in the log even if the
		// call then fails.
		logger.info("fetchPolicyHolder: "+fetchPolicyHolder);
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity = new HttpEntity<String>(headers);
		ResponseEntity<String> fetchPolicyHolderResult = apiCall.getMethodCall(restTemplate, fetchPolicyHolder, httpEntity, username);
		if(null == fetchPolicyHolderResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound","200",null), new Message(" Data Not Found",username,LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		return fetchPolicyHolderResult;
	
	}

	
}
