/*
 * Models an error body from a remote API as string fields; when root unwrapping is enabled,
 * Jackson expects the body under an "error" key.
 */
package com.sollera.policyadmin.policy.model;

import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@JsonRootName(value = "error")
public class SocotraErrorResponse {

	private String httpErrorCode;
	
	private String apiErrorCode;
	
	private String referenceId;
	
	private String requestMethod;
	
	private String requestUri;
	
	private String httpStatus;
	
	private String message;
	
	/**
	 * Declared as Object, so Jackson fills the list with generic maps, lists or scalars rather
	 * than typed error objects.
	 */
	private List<Object> fieldErrors;
	
	private String version;
	
	private String commit;

	

}
