/*
 * A ResponseEntity with a String body, built from a body, headers and a status that are all passed
 * straight to the parent.
 */
package com.sollera.policyadmin.utility;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

public class Response extends ResponseEntity<String> {

	public Response(String body, MultiValueMap<String, String> headers, HttpStatus status) {
		super(body, headers, status);
	}

}
