/*
 * Runtime exception for failures from the external service. It carries an optional status code, an
 * error body that the handler returns as it is, and a Message for the error queue.
 */
package com.sollera.policyadmin.exceptions;

import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.policyholder.commons.model.SocotraError;

public class SocotraException extends RuntimeException{

	
	private static final long serialVersionUID = 1L;

	private String statuscode;
	
	public SocotraError socotraError;
	
	public Message errorLogMessage;

	public String getStatuscode() {
		return statuscode;
	}

	public void setStatuscode(String statuscode) {
		this.statuscode = statuscode;
	}
	
	public SocotraException() {
		super();
	}

	public SocotraException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public SocotraException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Keeps the status code alongside the message; the shown handler does not read it.
	 */
	public SocotraException(String statuscode,String message) {
		super(message);
		this.statuscode = statuscode;
	}

	public SocotraException(Throwable cause) {
		super(cause);
	}
	
	public void setErrorLogMessage(Message errorLogMessage) {
		this.errorLogMessage = errorLogMessage;
	}

	/**
	 * The only constructor that sets the body the handler returns; the exception message stays
	 * null.
	 */
	public SocotraException(SocotraError socotraError) {
		this.socotraError = socotraError;
	}
	
	/**
	 * Copies the Message's text into the exception message, as PolicySystemException does.
	 */
	public SocotraException(Message errorLogMessage) {
		super(errorLogMessage.getMessage());
		this.errorLogMessage=errorLogMessage;
	}

	public SocotraError getSocotraError() {
		return socotraError;
	}
	
	public Message getErrorLogMessage() {
		return errorLogMessage;
	}
	
}
