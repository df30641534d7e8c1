/*
 * Connects this application's policy operations to a remote policy service over HTTP, and turns a
 * fetched quote back into a PolicyRequest. Each public operation builds JSON headers that carry
 * the caller's authorization value and username, fills one configured URL template with a policy
 * locator, and sends the call through the ApiCall wrapper using the shared RestTemplate. Creating
 * a policy takes two calls in a fixed order: post the new policy, read the locator it returns,
 * then fetch that policy's quotes. mapPolicyRequestObject walks the quote JSON with Gson through
 * private helpers. Each helper fills one part of the request: exposure values, vehicle and fleet
 * groups, perils, policy-level fields and additional-insured groups.
 */
package com.sollera.policyadmin.policy.serviceImpl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policy.controller.QuoteController;
import com.sollera.policyadmin.policy.model.Exposures;
import com.sollera.policyadmin.policy.model.ExposuresFieldGroups;
import com.sollera.policyadmin.policy.model.ExposuresFieldValues;
import com.sollera.policyadmin.policy.model.ExposuresGroupFieldValues;
import com.sollera.policyadmin.policy.model.MessageResponse;
import com.sollera.policyadmin.policy.model.OwnerPropertyDetails;
import com.sollera.policyadmin.policy.model.Perils;
import com.sollera.policyadmin.policy.model.PerilsFieldValues;
import com.sollera.policyadmin.policy.model.PolicyFieldGroups;
import com.sollera.policyadmin.policy.model.PolicyFieldValues;
import com.sollera.policyadmin.policy.model.PolicyRequest;
import com.sollera.policyadmin.policy.model.QuoteToPolicyParameters;
import com.sollera.policyadmin.policy.model.quoteresponse.Root;
import com.sollera.policyadmin.policy.service.PolicyService;
import com.sollera.policyadmin.policyholder.commons.model.PolicySytemError;
import com.sollera.policyadmin.utility.ApiCall;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Spring singleton service. Every method keeps its working data in local variables, and the fields
 * are only injected collaborators and configured URLs, so concurrent requests share no per-call
 * state here.
 */
@Service
public class PolicyServiceImpl implements PolicyService  {
	
	@Value("${socotra-policy-create-url}")
	String socotraPolicyCreateUrl;
	
	@Value("${socotra-policy-fetch-url}")
	String socotraPolicyFetchUrl;
	
	@Value("${socotra-policy-fetch-invoice-url}")
	String socotraPolicyFetchInvoiceUrl;
	
	@Value("${socotra-policy-fetch-pricing-url}")
	String socotraPolicyFetchPricingUrl;
	
	@Value("${socotra-policy-fetch-quote-details-url}")
	String socotraPolicyFetchQuoteDetailsUrl;
	
	@Value("${socotra-policy-discard-url}")
	String socotraPolicyDiscardUrl;
	
	@Value("${socotra-policy-issue-url}")
	String socotraPolicyIssueUrl;
	
	@Value("${socotra-update-policy-url}")
	String socotraUpdatePolicyUrl;
	
	/**
	 * Wrapper that performs the actual GET and POST requests. The RestTemplate and the username
	 * are passed to it on every call. Most callers here treat a null return from it as a not-found
	 * condition.
	 */
	@Autowired
	ApiCall socotraApiCall;
	
	@Autowired
	RestTemplate restTemplate;
	
	/**
	 * Jackson mapper used for two jobs: reading response bodies as JsonNode trees in the create
	 * and quote-details paths, and binding a quote body to the typed Root model in
	 * mapPolicyRequestObject.
	 */
	@Autowired
	ObjectMapper objectMapper;
	
	@Autowired
	QuoteController quoteController;
	
	@Autowired
	Gson gson;

	static Logger logger = LoggerFactory.getLogger(PolicyServiceImpl.class);

	/**
	 * Thin public entry point that delegates the whole two-step create flow to callSocotra,
	 * passing every argument through unchanged.
	 */
	@Override
	public ResponseEntity<Object> createPolicy(String policyRequest, String socotraAuthToken,
			HttpServletRequest request, HttpServletResponse response,String username) {
		
		return callSocotra(policyRequest, socotraAuthToken, request, response,username);

	}

	/**
	 * Creates a policy and returns it together with its first quote. It posts the raw request
	 * body, reads "locator" from the created policy, and uses that locator to fetch quote details.
	 * The reply is a map with the key "policy" for the created policy body and the key "quote" for
	 * the first quote element. Both values are strings, so a JSON converter writes them as quoted
	 * text, not as nested objects.
	 */
	private ResponseEntity<Object> callSocotra(String policyRequest, String socotraAuthToken,
			HttpServletRequest request, HttpServletResponse response,String username) {
		
		// Declared before the try block so that the map filled inside it is still visible at the
		// return statement after the block.
		ResponseEntity<String> result = null;
		Map<String, String> map = null;
			try {
				HttpHeaders headers = new HttpHeaders();
				headers.set("Content-Type", "application/json");
				// The authorization value is copied verbatim into the header. The caller must
				// supply the complete header value, including any scheme prefix the remote service
				// expects.
				headers.set("Authorization", socotraAuthToken);
				// The username travels twice: as this request header, and as a separate argument
				// to the ApiCall wrapper.
				headers.set("Username", username);
				
				headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
				// The policy JSON string is forwarded as the body exactly as received; it is not
				// parsed or validated before sending.
				HttpEntity<String> httpEntity_info = new HttpEntity<String>(policyRequest, headers);
				
				// POST to the create URL with no template expansion, because the new policy has no
				// locator yet.
				result= socotraApiCall.postMethodCall(restTemplate, socotraPolicyCreateUrl, httpEntity_info,username);
				JsonNode jsonNode= objectMapper.readTree(result.getBody());
				// If the created-policy response has no "locator" field, get returns null and the
				// textValue call on the next line throws a NullPointerException. That exception is
				// not a JsonProcessingException, so the catch below does not handle it.
				JsonNode policyLocatorNode = jsonNode.get("locator");
				String policyLocatorField = policyLocatorNode.textValue();
				
				//Socotra call to fetch quote details using policy locator
				ResponseEntity<String> quoteDetails=fetchQuoteDetailsUsingPolicyLocator(policyLocatorField, socotraAuthToken, request, response,username);
				
				JsonNode quoteJsonNode= objectMapper.readTree(quoteDetails.getBody());
				// The quote-details body is expected to be a JSON array. Element 0 is treated as
				// the quote for the new policy. If the array is empty, or the body is an object,
				// get(0) returns null and the chained lookup fails.
				JsonNode quoteLocatorNode= quoteJsonNode.get(0).get("locator");
				
				logger.debug(quoteJsonNode.get(0).toString());
				
				// The quote locator is read only for debug logging and does not affect the
				// response.
				String quoteLocator = quoteLocatorNode.textValue();
				logger.debug(quoteLocator);
			
			// The map is built only after both calls and both parses have succeeded, so on any
			// earlier failure the method throws instead of returning a partial map.
			map = new HashMap<String, String>();
			map.put("policy", result.getBody());
			map.put("quote", quoteJsonNode.get(0).toString());
			
			} catch (JsonProcessingException e) {
			
				// Only Jackson parse failures land here; they are rethrown as a
				// PolicySystemException. The Message holds a fixed description, the username and
				// the current UTC time as ISO-8601 text. Other runtime exceptions, including those
				// raised by the wrapper, propagate unchanged.
				e.printStackTrace();
				throw new PolicySystemException(new Message("Json ProcessingException while parsing Socotra policy or quote result",
						username, LocalDateTime.now(ZoneOffset.UTC).toString()));
			}

		// Always 200 when reached; the status codes of the two remote calls are not passed on.
		return new ResponseEntity<>(map, HttpStatus.OK);
	}


	/**
	 * Fetches one policy by locator with a bodiless GET and returns the remote response as is,
	 * including its status and body.
	 */
	@Override
	public ResponseEntity<String> fetchPolicy(String policyLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		
		// buildAndExpand replaces the template's placeholder with the locator; for example, a
		// template ending in "/policy/{locator}" with locator "100" ends in "/policy/100". If the
		// template had more placeholders than values supplied, expansion would throw
		// IllegalArgumentException.
		String socotraPolicyFetchUrl_= UriComponentsBuilder.fromHttpUrl(socotraPolicyFetchUrl).buildAndExpand(policyLocator).toString();
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// The entity carries headers only, since a GET here sends no body.
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		ResponseEntity<String> fetchPolicyResult= socotraApiCall.getMethodCall(restTemplate, socotraPolicyFetchUrl_, httpEntity_info,username);
		                                                                                                            
		// A null from the wrapper is turned into a PolicySystemException. It carries a
		// PolicySytemError built with "NotFound" and "200", plus a Message with the username and a
		// UTC timestamp.
		if(null==fetchPolicyResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		return fetchPolicyResult;
	}
	
	/**
	 * Same GET pattern as fetchPolicy, but expands the invoice URL template with the policy
	 * locator and returns the invoice response unchanged.
	 */
	@Override
	public ResponseEntity<String> fetchPolicyInvoices(String policyLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		
		String socotraPolicyFetchInvoiceUrl_= UriComponentsBuilder.fromHttpUrl(socotraPolicyFetchInvoiceUrl).buildAndExpand(policyLocator).toString();
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		ResponseEntity<String> fetchPolicyInvoicesResult= socotraApiCall.getMethodCall(restTemplate, socotraPolicyFetchInvoiceUrl_, httpEntity_info,username);
		
		// A null wrapper result raises the same NotFound PolicySystemException as the other fetch
		// methods.
		if(null==fetchPolicyInvoicesResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		return fetchPolicyInvoicesResult;
	}

	/**
	 * Same GET pattern, against the pricing URL template; the pricing response is returned
	 * unchanged.
	 */
	@Override
	public ResponseEntity<String> fetchPricing(String policyLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {
		// The local name differs from the field it expands; the template used is
		// socotraPolicyFetchPricingUrl.
		String socotraPricingFetchUrl_= UriComponentsBuilder.fromHttpUrl(socotraPolicyFetchPricingUrl).buildAndExpand(policyLocator).toString();
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		ResponseEntity<String> fetchPricingResult= socotraApiCall.getMethodCall(restTemplate, socotraPricingFetchUrl_, httpEntity_info,username);
		
		if(null==fetchPricingResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		return fetchPricingResult;
	
	}
	/**
	 * Fetches all quote details for a policy locator. Besides being a public operation, it is the
	 * second step of callSocotra. The body is parsed only so that the first quote's locator can be
	 * logged, and the wrapper's response is always returned unmodified.
	 */
	@Override
	public ResponseEntity<String> fetchQuoteDetailsUsingPolicyLocator(String policyLocator, String authorization, HttpServletRequest request,
			HttpServletResponse response, String username) {
		String finalSocotraPolicyFetchQuoteDetailsUrl = UriComponentsBuilder.fromHttpUrl(socotraPolicyFetchQuoteDetailsUrl).buildAndExpand(policyLocator).toString();
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		ResponseEntity<String> fetchQuote= socotraApiCall.getMethodCall(restTemplate, finalSocotraPolicyFetchQuoteDetailsUrl, httpEntity_info,username);
		
		try {
			// Parsing here is diagnostic only. Neither the tree nor the locator read from it is
			// used to change the returned response.
			JsonNode jsonNode= objectMapper.readTree(fetchQuote.getBody());
			logger.debug("Json node is "+jsonNode.toPrettyString());
			
			// JsonNode.get(0) returns null both for an empty array and for a non-array body such
			// as an error object, so the locator lookup runs only when a first element exists.
			if(null!=jsonNode.get(0)) { //Only when Quote response is not null then take the first object
				JsonNode quoteLocatorNode = jsonNode.get(0).get("locator");
				String quoteLocator = quoteLocatorNode.textValue();
				logger.debug(quoteLocator);
			}
		} catch (JsonProcessingException e) {
			// A body that is not valid JSON is only printed. The method still returns the raw
			// response, so callers such as callSocotra meet the parse failure themselves when they
			// parse it.
			e.printStackTrace();
		}
		
		return fetchQuote;
	}

	/**
	 * Discards a policy by posting to the discard URL with no body. The remote response body is
	 * not forwarded; on any non-null result the caller receives a fixed confirmation message
	 * instead.
	 */
	@Override
	public ResponseEntity<MessageResponse> discardPolicyInvoices(String policyLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		
		String socotraPolicyDiscardUrl_= UriComponentsBuilder.fromHttpUrl(socotraPolicyDiscardUrl).buildAndExpand(policyLocator).toString();
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// Headers-only entity: the discard request needs no payload, only the locator in the URL.
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		ResponseEntity<String> discardPolicyResult= socotraApiCall.postMethodCall(restTemplate, socotraPolicyDiscardUrl_, httpEntity_info,username);
		 
		if(null==discardPolicyResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		// The message embeds the locator; for example, locator "100" produces "Policy 100
		// successfully discarded!". It is wrapped in a 200 response whatever status the remote
		// call returned.
		return ResponseEntity.ok(new MessageResponse("Policy "+policyLocator+" successfully discarded!"));
	}

	/**
	 * Issues a policy by posting a bodiless request to the issue URL, expanded with the policy
	 * locator alone. The wrapper's response is returned directly.
	 */
	@Override
	public ResponseEntity<String> issuePolicyInvoices(String policyLocator, String quoteLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		headers.set("Username", username);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(headers);
		
		String socotraPolicyIssueUrl_= UriComponentsBuilder.fromHttpUrl(socotraPolicyIssueUrl).buildAndExpand(policyLocator).toString();
		
		return socotraApiCall.postMethodCall(restTemplate, socotraPolicyIssueUrl_, httpEntity_info,username);
	}
	
	/**
	 * Converts a quote or policy response body into a PolicyRequest for a later call. The body is
	 * read twice: Jackson binds it to Root for typed access to the policyholder locator and
	 * exposure names, and Gson builds a JsonObject tree that the private helpers walk field by
	 * field. Values from quoteToPolicyParameters are then merged in. Required paths such as
	 * characteristics and exposures[0] must exist, or the helpers throw runtime exceptions that
	 * are not caught here.
	 */
	PolicyRequest mapPolicyRequestObject(ResponseEntity<String> responseEntity,QuoteToPolicyParameters quoteToPolicyParameters) {
		PolicyRequest policyRequest=new PolicyRequest();
		Exposures exposures=new Exposures();
		String resString= responseEntity.getBody();
		try {
			Root root=objectMapper.readValue(resString, Root.class);
			// A fresh Gson instance is created here for tree parsing; the injected gson field is
			// not used by this method.
			Gson gsonObj= new Gson();
			JsonObject policyJson=gsonObj.fromJson(resString, JsonObject.class);

			policyRequest.setPolicyholderLocator(root.getPolicyholderLocator());
			// Fixed values written into every request built here, whatever the source JSON holds.
			// Finalize is the string "true", not a boolean.
			policyRequest.setPremiumReportName("StandardReport");
			policyRequest.setProductName("LBA");
			policyRequest.setFinalize("true");
			// realPolicyNumber is optional at the top level, and only an absent key skips it. A
			// key holding JSON null is a JsonNull, which passes this check and makes getAsString
			// throw.
			if(null!=policyJson.getAsJsonObject().get("realPolicyNumber"))
				policyRequest.setRealPolicyNumber(policyJson.getAsJsonObject().get("realPolicyNumber").getAsString());
				
			logger.debug("Size Exp "+root.getExposures().size());
			// The exposure name is set only when Root has at least one exposure. The Gson helpers
			// called below still index exposure 0 directly, so they need at least one exposure
			// anyway.
			if(0<root.getExposures().size()) {
				exposures.setExposureName(root.getExposures().get(0).getName());
			}
			
			// Helpers run in this order: exposure values, exposure groups, then perils. Each reads
			// the same tree independently, so their order affects only which exception surfaces
			// first when the JSON is malformed.
			ExposuresFieldValues exposuresFieldValues=setExposuresFieldValues(policyJson);
			List<ExposuresFieldGroups> listExposuresFieldGroups=setExposuresFieldGroups(policyJson);
			logger.debug("Exposure values are "+exposuresFieldValues);
			List<Perils> perilsList=setPerils(policyJson);
			exposures.setFieldValues(exposuresFieldValues);
			exposures.setFieldGroups(listExposuresFieldGroups);
			
			OwnerPropertyDetails ownerPropertyDetails=setOwnerPropertyDetails(policyJson);

			logger.debug(" real policy number is "+quoteToPolicyParameters.getRealPolicyNumber());
			// A real policy number passed in the parameters overrides the policyNumber field of
			// the owner details; when it is null, that field keeps whatever
			// setOwnerPropertyDetails left.
			if(null!= quoteToPolicyParameters.getRealPolicyNumber()) {
				ownerPropertyDetails.setPolicyNumber(quoteToPolicyParameters.getRealPolicyNumber());
			}

			logger.debug("Quote to policy update parameters are " + quoteToPolicyParameters);

			// The five coverage premiums are copied both onto the request itself and onto its
			// owner details. Taxes, estimated amount due and service fee go only onto the owner
			// details.
			policyRequest.setCsl_premium(quoteToPolicyParameters.getCSL_premium());
			policyRequest.setCp_premium(quoteToPolicyParameters.getCP_premium());
			policyRequest.setCl_premium(quoteToPolicyParameters.getCL_premium());
			policyRequest.setUm_premium(quoteToPolicyParameters.getUM_premium());
			policyRequest.setPip_premium(quoteToPolicyParameters.getPIP_premium());
			
			ownerPropertyDetails.setCsl_premium(quoteToPolicyParameters.getCSL_premium());
			ownerPropertyDetails.setCp_premium(quoteToPolicyParameters.getCP_premium());
			ownerPropertyDetails.setCl_premium(quoteToPolicyParameters.getCL_premium());
			ownerPropertyDetails.setUm_premium(quoteToPolicyParameters.getUM_premium());
			ownerPropertyDetails.setPip_premium(quoteToPolicyParameters.getPIP_premium());
			ownerPropertyDetails.setTaxes(quoteToPolicyParameters.getTaxes());
			ownerPropertyDetails.setEstimated_amount_due(quoteToPolicyParameters.getEstimated_amount_due());
			ownerPropertyDetails.setService_fee(quoteToPolicyParameters.getService_fee());

			exposures.setPerils(perilsList);

			policyRequest.setExposures(exposures);
			// The owner details object, built from the policy-level characteristics, becomes the
			// request's fieldValues; the exposure-level values stay inside exposures.
			policyRequest.setFieldValues(ownerPropertyDetails);
			
			policyRequest.setFieldGroups(setPolicyFieldDetails(policyJson));
			logger.debug("fieldGroupsByLocator"+policyJson.get("characteristics").getAsJsonObject().getAsJsonObject("fieldGroupsByLocator"));
			
			// Start and end timestamps are copied as text. For a numeric JSON value, getAsString
			// gives its digits; for example, 1700000000000 becomes "1700000000000". A missing key
			// throws a NullPointerException.
			policyRequest.setPolicyStartTimestamp(policyJson.get("characteristics").getAsJsonObject().get("policyStartTimestamp").getAsString());
			policyRequest.setPolicyEndTimestamp(policyJson.get("characteristics").getAsJsonObject().get("policyEndTimestamp").getAsString());
		} catch (JsonProcessingException e1) {
				// Only a Jackson binding failure is caught. It is printed, and the request is
				// returned holding only the fields set before the failure, which at that point are
				// none.
				e1.printStackTrace();
		}
		logger.debug("Policy return object is from mapPolicyRequestObject is "+policyRequest);
		return policyRequest;
	}

	/**
	 * Builds one PolicyFieldGroups per entry of the policy-level fieldGroupsByLocator object. Each
	 * group copies the optional name, address and policyDate values, and every group is labelled
	 * "additional_insured".
	 */
	private List<PolicyFieldGroups> setPolicyFieldDetails(JsonObject policyJson) {
		// Gson's JsonObject keeps keys in document order, so the returned list follows the order
		// of fieldGroupsByLocator in the JSON. A missing characteristics or fieldGroupsByLocator
		// key throws before the loop starts.
		Set<String> keySet = policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().keySet();
		
		logger.info("Key Set of Field group locator is : "+keySet);
		
		List<PolicyFieldGroups> fieldGroups = new ArrayList<>();
		
		for (String key : keySet) {
			PolicyFieldGroups fieldGroup = new PolicyFieldGroups();
			PolicyFieldValues fieldsValues = new PolicyFieldValues();
			// Each check skips only an absent key. If a value is an array, Gson's getAsString
			// accepts it only when it holds exactly one element, and throws IllegalStateException
			// otherwise.
			if(null!= policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("name")) {
				fieldsValues.setName(policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("name").getAsString());
			}
			if(null!= policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("address")) {
				fieldsValues.setAddress(policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("address").getAsString());
			}
			if(null!= policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("policyDate")) {
				fieldsValues.setPolicyDate(policyJson.get("characteristics").getAsJsonObject().get("fieldGroupsByLocator").getAsJsonObject().
					get(key).getAsJsonObject().get("policyDate").getAsString());
			}
			// The label is fixed, so every locator group, whatever its content, is reported as an
			// additional insured.
			fieldGroup.setFieldName("additional_insured");
			fieldGroup.setFieldValues(fieldsValues);
			fieldGroups.add(fieldGroup);
		}
		return fieldGroups;
	}

	/**
	 * Copies exposure-level rating values from exposures[0].characteristics[0].fieldValues into an
	 * ExposuresFieldValues. Only the first exposure and its first characteristics entry are read.
	 * Each of the sixteen keys is optional and copied as a string when present.
	 */
	private ExposuresFieldValues setExposuresFieldValues(JsonObject policyJson) {
		ExposuresFieldValues exposuresFieldValues=new ExposuresFieldValues();
		
		// The same path is walked again for every key. A missing exposures array, an empty
		// characteristics array or a missing fieldValues object throws before any key is tested.
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("credit_risk")) {
			// If the value is a JSON array, Gson's getAsString needs exactly one element; for
			// example, ["low"] becomes "low", while a two-element array throws
			// IllegalStateException.
			exposuresFieldValues.setCredit_risk(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("credit_risk").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("driver_screening")) {
			exposuresFieldValues.setDriver_screening(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("driver_screening").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("driver_turnover")) {
			exposuresFieldValues.setDriver_turnover(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("driver_turnover").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("geographic_exposure")) {
			exposuresFieldValues.setGeographic_exposure(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("geographic_exposure").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("liability_exposure")) {
			exposuresFieldValues.setLiability_exposure(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("liability_exposure").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("number_cars")) {
			exposuresFieldValues.setNumber_cars(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("number_cars").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("number_trucks")) {
			exposuresFieldValues.setNumber_trucks(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("number_trucks").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("responsiveness")) {
			exposuresFieldValues.setResponsiveness(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("responsiveness").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_age")) {
			exposuresFieldValues.setAverage_truck_age(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_age").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_age")) {
			exposuresFieldValues.setAverage_car_age(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_age").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_driver_age")) {
			exposuresFieldValues.setAverage_driver_age(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_driver_age").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_driver_point")) {
			exposuresFieldValues.setAverage_driver_point(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_driver_point").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_equipment")) {
			exposuresFieldValues.setAverage_car_equipment(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_equipment").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("vehicle_available")) {
			exposuresFieldValues.setVehicle_available(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("vehicle_available").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_ocn")) {
			exposuresFieldValues.setAverage_truck_ocn(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_ocn").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_ocn")) {
			exposuresFieldValues.setAverage_car_ocn(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_car_ocn").getAsString());
		}
		
		if(null!=policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_equipment")) {
			exposuresFieldValues.setAverage_truck_equipment(policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
						get("fieldValues").getAsJsonObject().get("average_truck_equipment").getAsString());
		}

		// Keys not listed above are ignored, and the fields of absent keys stay at their defaults.
		return exposuresFieldValues;
	}

	/**
	 * Expands the locator lists in exposures[0].characteristics[0].fieldValues into field groups.
	 * Each entry of vehicle_list, and then each entry of fleet_info, is a key into
	 * fieldGroupsByLocator of the same characteristics object. The group found there supplies the
	 * values for one ExposuresFieldGroups.
	 */
	private List<ExposuresFieldGroups> setExposuresFieldGroups(JsonObject policyJson) throws JsonProcessingException {
		String vehicleString = null;
		List<String> vehicleList=null;
		// getAsJsonArray returns null for an absent key, so this guard only controls the string
		// splitting used for logging. The loops below read vehicle_list and fleet_info
		// unconditionally, so both must be present.
		if(null!= policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
				getAsJsonObject("fieldValues").getAsJsonArray("vehicle_list")) {
			vehicleString=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject()
					.getAsJsonObject("fieldValues").getAsJsonArray("vehicle_list").toString();
			 // Turns the array's JSON text into plain tokens; for example, ["a1","b2"] becomes
			 // a1,b2 and then the list [a1, b2]. A locator containing a comma or a quote would
			 // split differently than the array itself.
			 vehicleList = Arrays.asList(vehicleString.replace("[","").replace("]","").replace("\"", "").split(","));
			 for(String s: vehicleList) {
					logger.debug("vehicleList "+s);
				}
		}
		
		// Writes the whole policy JSON to standard output on every call, in addition to the logger
		// output.
		System.out.println("P json object is  "+policyJson.toString());
		List<ExposuresFieldGroups> listExposuresFieldGroups=new ArrayList<>();
		// The loop bound is re-evaluated from the tree on every pass. Its size equals the number
		// of vehicle locators, and the order of groups follows the array.
		for(int i=0;i<policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
				get("fieldValues").getAsJsonObject().get("vehicle_list").getAsJsonArray().size();i++) {
			// Each array element must be a JSON string or a single-element array, since
			// getAsString is applied to it.
			String key=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldValues").getAsJsonObject().get("vehicle_list").getAsJsonArray().get(i).getAsString();

			ExposuresGroupFieldValues exposuresGroupFieldValues=new ExposuresGroupFieldValues();
			
			// The locator must exist in fieldGroupsByLocator. If it does not, get(key) returns
			// null and getAsJsonObject throws a NullPointerException.
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("year")) {
				exposuresGroupFieldValues.setYear(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("year").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("model")) {
				exposuresGroupFieldValues.setModel(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("model").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("vin")) {
				exposuresGroupFieldValues.setVin(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("vin").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("loss_payee")) {
				exposuresGroupFieldValues.setLoss_payee(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("loss_payee").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("make")) {
				exposuresGroupFieldValues.setMake(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("make").getAsString());
			}
			
			// Vehicle groups are tagged "vehicle_list" and carry only year, model, vin, loss_payee
			// and make.
			listExposuresFieldGroups.add(new ExposuresFieldGroups("vehicle_list",exposuresGroupFieldValues));
		
			logger.debug("Vechile : "+key);
		}
	
		// Fleet groups are appended after every vehicle group, so in the returned list all
		// vehicles come first. An empty fleet_info array adds nothing.
		for(int i=0;i<policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
				get("fieldValues").getAsJsonObject().get("fleet_info").getAsJsonArray().size();i++) {
			String key=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldValues").getAsJsonObject().get("fleet_info").getAsJsonArray().get(i).getAsString();

			ExposuresGroupFieldValues exposuresGroupFieldValues=new ExposuresGroupFieldValues();
			
			// Fleet groups read a different set of keys from the same fieldGroupsByLocator object:
			// city, estimated_miles, state, territory, the two um options, and average_truck_age.
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("city")) {
				exposuresGroupFieldValues.setCity(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("city").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("estimated_miles")) {
				exposuresGroupFieldValues.setEstimated_miles(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("estimated_miles").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("state")) {
				exposuresGroupFieldValues.setState(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("state").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("territory")) {
				exposuresGroupFieldValues.setTerritory(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("territory").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("um_ppt_option")) {
				exposuresGroupFieldValues.setUm_ppt_option(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("um_ppt_option").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("um_truck_option")) {
				exposuresGroupFieldValues.setUm_truck_option(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("um_truck_option").getAsString());
			}
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("average_truck_age")) {
				exposuresGroupFieldValues.setAverage_truck_age(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("characteristics").getAsJsonArray().get(0).getAsJsonObject().
							get("fieldGroupsByLocator").getAsJsonObject().get(key).getAsJsonObject().get("average_truck_age").getAsString());
			}
			// Fleet entries reuse ExposuresGroupFieldValues and are tagged "fleet_info"; the
			// vehicle-only fields are left unset.
			listExposuresFieldGroups.add(new ExposuresFieldGroups("fleet_info",exposuresGroupFieldValues));
		}
		return listExposuresFieldGroups;
	}

	/**
	 * Builds one Perils per element of exposures[0].perils, in array order. Each gets its name and
	 * up to four values from that peril's first characteristics entry. An empty perils array
	 * yields an empty list, but a missing perils key throws.
	 */
	private List<Perils> setPerils(JsonObject policyJson) {
		List<Perils> perilsList=new ArrayList<>();
		for(int i=0;i<policyJson.get("exposures").getAsJsonArray().
				get(0).getAsJsonObject().get("perils").getAsJsonArray().size();i++) {
			Perils tempPerils=new Perils();
			// The peril name is required: a missing "name" key throws a NullPointerException.
			tempPerils.setName(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("name").getAsString());
			
			PerilsFieldValues tempPerilsFieldValues=new PerilsFieldValues();
			
			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("perilDeductible")) {
				// These peril values are stored as arrays, and only element 0 is kept; for
				// example, ["1000","2000"] gives "1000". An empty array makes get(0) throw
				// IndexOutOfBoundsException.
				tempPerilsFieldValues.setPerilDeductible(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("perilDeductible").getAsJsonArray().get(0).getAsString());
			}

			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("limit")) {
				tempPerilsFieldValues.setLimit(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("limit").getAsJsonArray().get(0).getAsString());
			}

			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("self_insured_retention")) {
				tempPerilsFieldValues.setSelf_insured_retention(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("self_insured_retention").getAsJsonArray().get(0).getAsString());
			}

			if(null!=policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("per_incident_sir")) {
				// Unlike the other values, per_incident_sir is stored as an int. Gson parses a
				// string element with getAsInt, so ["5000"] gives 5000, while a non-numeric string
				// throws NumberFormatException.
				tempPerilsFieldValues.setPer_incident_sir(policyJson.get("exposures").getAsJsonArray().
					get(0).getAsJsonObject().get("perils").getAsJsonArray().get(i).getAsJsonObject().
					get("characteristics").getAsJsonArray().get(0).getAsJsonObject().get("fieldValues").getAsJsonObject().get("per_incident_sir").getAsJsonArray().get(0).getAsInt());
			}
			
			// Each peril gets its own PerilsFieldValues, so values never leak from one peril to
			// the next.
			tempPerils.setFieldValues(tempPerilsFieldValues);
			perilsList.add(tempPerils);
		}

		return perilsList;
		
	}

	/**
	 * Copies the policy-level fieldValues into an OwnerPropertyDetails. Here characteristics is
	 * read as a single JSON object, while the exposure and peril helpers read it as an array and
	 * take element 0. Each listed key is optional and copied as a string when present; any other
	 * keys are ignored.
	 */
	private OwnerPropertyDetails setOwnerPropertyDetails(JsonObject policyJson) {
		OwnerPropertyDetails ownerPropertyDetails=new OwnerPropertyDetails();
		// Only an absent key is skipped. A single-element array value is unwrapped to its
		// element's string, while a longer array throws IllegalStateException.
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("carrier")) {
			ownerPropertyDetails.setCarrier(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("carrier").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("business_type")) {
			ownerPropertyDetails.setBusiness_type(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("business_type").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("bus_sub_class")) {
			ownerPropertyDetails.setBus_sub_class(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("bus_sub_class").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("fleet_type")) {
			ownerPropertyDetails.setFleet_type(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("fleet_type").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("central_location")) {
			ownerPropertyDetails.setCentral_location(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("central_location").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("liability_coverage")) {
			ownerPropertyDetails.setLiability_coverage(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("liability_coverage").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("hired_auto")) {
			ownerPropertyDetails.setHired_auto(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("hired_auto").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("non_owned_auto")) {
			ownerPropertyDetails.setNon_owned_auto(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("non_owned_auto").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("number_drivers")) {
			ownerPropertyDetails.setNumber_drivers(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("number_drivers").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("fairmatic_score")) {
			ownerPropertyDetails.setFairmatic_score(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("fairmatic_score").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("use_experience_rating")) {
			ownerPropertyDetails.setUse_experience_rating(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("use_experience_rating").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("global_length")) {
			ownerPropertyDetails.setGlobal_length(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("global_length").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("state_length")) {
			ownerPropertyDetails.setState_length(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("state_length").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("financial_stability")) {
			ownerPropertyDetails.setFinancial_stability(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("financial_stability").getAsString());
		}
		
		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("minimum_earned")) {
			ownerPropertyDetails.setMinimum_earned(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("minimum_earned").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("experience_rating_factor")) {
			ownerPropertyDetails.setExperience_rating_factor(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("experience_rating_factor").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("elr_commission")) {
			ownerPropertyDetails.setElr_commission(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("elr_commission").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("exp_loss_ratio")) {
			ownerPropertyDetails.setExp_loss_ratio(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("exp_loss_ratio").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("minimum_premium")) {
			ownerPropertyDetails.setMinimum_premium(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("minimum_premium").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency")) {
			ownerPropertyDetails.setAgency(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency_phone")) {
			ownerPropertyDetails.setAgency_phone(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency_phone").getAsString());
		}

		if(null!=policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency_address")) {
			ownerPropertyDetails.setAgency_address(policyJson.get("characteristics").getAsJsonObject().get("fieldValues").getAsJsonObject().get("agency_address").getAsString());
		}
		
		// The premiums, taxes, fees and policy number are not read here; mapPolicyRequestObject
		// sets them afterwards from its parameters.
		return ownerPropertyDetails;
	}

	/**
	 * Updates an existing policy by posting the given JSON body to the update URL, expanded with
	 * the policy locator, and returns the remote response unchanged.
	 */
	@Override
	public ResponseEntity<String> updatePolicy(String policyRequest, String policyLocator, String authorization,
			HttpServletRequest request, HttpServletResponse response, String username) {
		
		String socotraPolicyUpdateUrl_= UriComponentsBuilder.fromHttpUrl(socotraUpdatePolicyUrl).buildAndExpand(policyLocator).toString();
		HttpHeaders headers = new HttpHeaders();
		headers.set("Content-Type", "application/json");
		headers.set("Authorization", authorization);
		
		headers.setAccept(Collections.singletonList(MediaType.APPLICATION_JSON));
		// The update JSON is forwarded as received; this method does not build or validate it.
		HttpEntity<String> httpEntity_info = new HttpEntity<String>(policyRequest, headers);
		
		ResponseEntity<String> updatePolicyResult= socotraApiCall.postMethodCall(restTemplate, socotraPolicyUpdateUrl_, httpEntity_info,username);
		
		// A null from the wrapper is mapped to the same NotFound PolicySystemException used by the
		// fetch and discard methods.
		if(null==updatePolicyResult) {
			throw new PolicySystemException(new PolicySytemError(true, "NotFound", "200", null),
					new Message("NotFound", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
		}
		
		return updatePolicyResult;
	}

}
