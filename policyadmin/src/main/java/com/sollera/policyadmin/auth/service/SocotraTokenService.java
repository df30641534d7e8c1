/*
 * Defines the token-service contract: it takes the login request and the servlet objects, and
 * returns the auth service's HTTP response.
 */
package com.sollera.policyadmin.auth.service;

import com.sollera.policyadmin.auth.model.SocotraAuthRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;

public   interface SocotraTokenService {
	public ResponseEntity<String> getTokenFromSocotraForUser(SocotraAuthRequest socotraAuthRequest, HttpServletRequest request, HttpServletResponse response);

}
