/*
 * Runtime exception for application-level failures. It carries an optional error body and a
 * Message that the exception handler forwards to the error queue.
 */
package com.sollera.policyadmin.exceptions;

import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.policyholder.commons.model.PolicySytemError;

public class PolicySystemException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;

	public PolicySytemError policySytemError;
	public Message errorLogMessage;
	
	public PolicySystemException() {
		super();
	}

	public PolicySystemException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public PolicySystemException(String message, Throwable cause) {
		super(message, cause);
	}
	
	/**
	 * Copies the Message's text into the exception message, so getMessage, which the handler uses,
	 * reports it.
	 */
	public PolicySystemException(Message errorLogMessage) {
		super(errorLogMessage.getMessage());
		this.errorLogMessage=errorLogMessage;
	}

	public PolicySystemException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Leaves the exception message null, so a reply built from getMessage has null text.
	 */
	public PolicySystemException(PolicySytemError policySytemError, Message errorLogMessage) {
		this.policySytemError = policySytemError;
		this.errorLogMessage=errorLogMessage;
	}
	
	public PolicySytemError getPolicySytemError() {
		return policySytemError;
	}

	public Message getErrorLogMessage() {
		return errorLogMessage;
	}
	

}
