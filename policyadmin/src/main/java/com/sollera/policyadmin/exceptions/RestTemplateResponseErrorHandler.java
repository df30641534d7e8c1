/*
 * RestTemplate calls hasError on every response and calls handleError only when hasError returns
 * true. Any 4xx or 5xx status therefore ends the call with a thrown SocotraException rather than a
 * returned response.
 */
package com.sollera.policyadmin.exceptions;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.policyadmin.policyholder.commons.model.SocotraError;

import java.io.IOException;

import org.springframework.http.client.ClientHttpResponse;
import org.springframework.web.client.ResponseErrorHandler;

/**
 * Turns a 4xx or 5xx answer from Socotra into a SocotraException that carries Socotra's error body.
 */
public class RestTemplateResponseErrorHandler implements ResponseErrorHandler {

	/**
	 * Keys in the error body that SocotraError has no field for are skipped. A body that is not
	 * JSON at all makes readValue throw an IOException instead of a SocotraException.
	 */
	private final ObjectMapper objectMapper = new ObjectMapper()
			.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

	@Override
	public boolean hasError(ClientHttpResponse response) throws IOException {
		return response.getStatusCode().isError();
	}

	@Override
	public void handleError(ClientHttpResponse response) throws IOException {
		throw new SocotraException(objectMapper.readValue(response.getBody(), SocotraError.class));
	}
}
