/*
 * Runs GET, PATCH and POST exchanges through a supplied RestTemplate, and each returns the
 * response body as a String. Every method first requires a non-null template and a non-empty URL,
 * and throws a RuntimeException otherwise, so no request is sent. If a SocotraException escapes
 * the exchange, it is given a Message with the error text, the caller's username and the current
 * UTC time, and is then rethrown. Implementing classes get all of this through default methods.
 */
package com.sollera.policyadmin.utility;

import com.google.common.base.Strings;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.SocotraException;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public interface ApiCall {
	

	static Logger logger = LoggerFactory.getLogger(ApiCall.class);
	
	
	default ResponseEntity<String> getMethodCall(RestTemplate restTemplate, String uri, HttpEntity<String> httpEntity,String username) {
		ResponseEntity<String> result = null;

		// A null template or a null or empty URL fails here instead of reaching RestTemplate; the
		// null-or-empty check is Guava's Strings.isNullOrEmpty.
		if (null != restTemplate && !Strings.isNullOrEmpty(uri)) {
			try {

				logger.info("Url is " + uri);
				result = restTemplate.exchange(uri, HttpMethod.GET, httpEntity, String.class);

			} catch (SocotraException ex) {
				logger.info("ex is " + ex.getSocotraError().getMessage());
				// The timestamp is the UTC wall-clock time written as ISO-8601 text, with no
				// offset suffix.
				Message message= new Message(ex.getSocotraError().getMessage(),username,LocalDateTime.now(ZoneOffset.UTC).toString());
				ex.setErrorLogMessage(message);
				// The same exception object is rethrown, so callers receive the original error
				// with its log message attached.
				throw ex;
			}
		} else {
			throw new RuntimeException("url or restTemplate should not be Empty");
		}
		return result;
	}
	
	
	default ResponseEntity<String> patchMethodCall(RestTemplate restTemplate, String uri, HttpEntity<String> httpEntity,String username) {
		ResponseEntity<String> result = null;

		if (null != restTemplate && !Strings.isNullOrEmpty(uri)) {
			try {

				result = restTemplate.exchange(uri, HttpMethod.PATCH, httpEntity, String.class);

			} catch (SocotraException ex) {
				logger.info("ex is " + ex.getSocotraError().getMessage());
				Message message= new Message(ex.getSocotraError().getMessage(),username,LocalDateTime.now(ZoneOffset.UTC).toString());
				ex.setErrorLogMessage(message);
				throw ex;
			}
		} else {
			throw new RuntimeException("url or restTemplate should not be Empty");
		}
		return result;
	}

	default ResponseEntity<String> postMethodCall(RestTemplate restTemplate, String serviceUrl,HttpEntity<String> httpEntity,String username) {
		ResponseEntity<String> result = null;

		if (null != restTemplate && !Strings.isNullOrEmpty(serviceUrl)) {
			try {

				result = restTemplate.exchange(serviceUrl, HttpMethod.POST, httpEntity, String.class);

			} catch (SocotraException ex) {
				ex.printStackTrace();
				logger.info("ex is " + ex.getSocotraError().getMessage());
				Message message= new Message(ex.getSocotraError().getMessage(),username,LocalDateTime.now(ZoneOffset.UTC).toString());
				ex.setErrorLogMessage(message);
				throw ex;

			} catch (Exception ex) {
				ex.printStackTrace();
				throw ex;
			}

		} else {
			throw new RuntimeException("url or restTemplate should not be Empty");
		}
		return result;
	}

}
