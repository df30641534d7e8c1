package com.sollera.policyadmin.policy.model;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * A plain text answer, such as the one that confirms a discard.
 */
@AllArgsConstructor
@NoArgsConstructor
@Getter
public class MessageResponse {
	private String message;
}
