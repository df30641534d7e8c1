/*
 * Handles the token endpoint. It logs the caller's username, publishes an audit record to the
 * queue, then hands the same request object to the token service and returns that service's
 * response unchanged.
 */
package com.sollera.policyadmin.auth.controllerImpl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.mqauditlog.Publisher.controller.SqsCtrl;
import com.sollera.mqauditlog.Publisher.module.AuditLog;
import com.sollera.policyadmin.auth.controller.SocotraToken;
import com.sollera.policyadmin.auth.model.SocotraAuthRequest;
import com.sollera.policyadmin.auth.service.SocotraTokenService;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;

/**
 * Allows any origin and any header, and lets browsers cache the preflight result for 3600 seconds.
 */
@CrossOrigin(origins = "*", allowedHeaders = "*", maxAge=3600)
@Component
public class SocotraTokenImpl implements SocotraToken{
	
	@Autowired
	SocotraTokenService socotraTokenService;
	
	@Autowired
	ObjectMapper objectMapper;
	
	@Autowired
	SqsCtrl sqsCtrl;

	Logger logger = LoggerFactory.getLogger(SocotraTokenImpl.class);


	@Override
	public ResponseEntity<String> getSocotraAuthTokenForUser(SocotraAuthRequest socotraAuthRequest,
			HttpServletRequest request, HttpServletResponse response) {
		logger.info("Authenticating process Start");
		logger.info("Authenticating user : "+socotraAuthRequest.getUsername());
		// The audit record holds the request URI, the caller-supplied username, a UTC timestamp
		// and the request's toString. It is sent before delegation, so it is recorded even when
		// authentication later throws, and before the service replaces the username with the
		// configured one.
		sqsCtrl.sendAuditLogToSqs(new AuditLog(request.getRequestURI(), socotraAuthRequest.getUsername(), LocalDateTime.now(ZoneOffset.UTC).toString(),socotraAuthRequest.toString()));
		return socotraTokenService.getTokenFromSocotraForUser(socotraAuthRequest, request, response);
	}
	
}
