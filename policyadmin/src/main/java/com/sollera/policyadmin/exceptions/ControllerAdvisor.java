/*
 * Maps exceptions thrown from controllers under the policy admin package to HTTP replies. Spring
 * picks the most specific matching handler, so the two custom exceptions reach their own methods
 * and any other RuntimeException falls to the generic one. The two specific handlers also forward
 * the exception's errorLogMessage to the error queue; the generic one only logs.
 */
package com.sollera.policyadmin.exceptions;

import com.sollera.mqauditlog.Publisher.controller.SqsCtrl;
import com.sollera.policyadmin.policyholder.commons.model.PolicySytemError;
import com.sollera.policyadmin.policyholder.commons.model.SocotraError;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;

@EnableWebMvc
@ControllerAdvice(basePackages= {"com.sollera.policyadmin"})

public class ControllerAdvisor   {

	@Autowired
	SqsCtrl sqsCtrl;

	Logger logger = LoggerFactory.getLogger(ControllerAdvisor.class);

	@ExceptionHandler(value=SocotraException.class)
	public ResponseEntity<SocotraError> resourceNotFoundExceptionHandler(SocotraException ex,WebRequest request,HttpServletResponse response)
	{
		
		logger.error(" SocotraException occured ");
		logger.error("Error occured"+ex);
		ex.printStackTrace();
		// errorLogMessage is set only by the Message constructor or by the setter; otherwise null
		// is forwarded.
		sqsCtrl.sendMessageToErrorSqs(ex.errorLogMessage);
		// Replies 401 with socotraError as the body, which is null unless the SocotraError
		// constructor was used.
		return new ResponseEntity<SocotraError>(ex.socotraError,HttpStatus.UNAUTHORIZED);

	}
	
	@ExceptionHandler(value=PolicySystemException.class)
	public ResponseEntity<PolicySytemError> policySystemExceptionHandler(PolicySystemException ex,WebRequest request,HttpServletResponse response)
	{
		
		logger.error(" PolicySystemException occured ");
		logger.error("Error occured"+ex);
		ex.printStackTrace();
		sqsCtrl.sendMessageToErrorSqs(ex.errorLogMessage);
		// Replies 404, with the exception message filling both text fields of the error body.
		return new ResponseEntity<PolicySytemError>(new PolicySytemError(true, ex.getMessage(), ex.getMessage(),null),HttpStatus.NOT_FOUND);
		
	}
	
	@ExceptionHandler(value=RuntimeException.class)
	public ResponseEntity<PolicySytemError> genericExceptionHandler(RuntimeException ex,WebRequest request,HttpServletResponse response)
	{
		
		logger.error(" RuntimeException occured ");
		logger.error("Error occured"+ex);
		ex.printStackTrace();
		// Replies 405 for every other runtime failure, with the message in the body.
		return new ResponseEntity<PolicySytemError>(new PolicySytemError(true, ex.getMessage(), ex.getMessage(),null),HttpStatus.METHOD_NOT_ALLOWED);
		
	}

}
