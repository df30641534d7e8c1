package com.sollera.mqauditlog.Publisher.module;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * One audit entry of a controller call: the request URI, who made it, when, and the request text.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class AuditLog {
	private String requestUri;
	private String username;
	private String timestamp;
	private String requestPayload;
}
