package com.sollera.mqauditlog.Publisher.module;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * An audit or error message text, with the user it concerns and when it was made.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
@ToString
public class Message {
	private String message;
	private String username;
	private String timestamp;
}
