/*
 * Declares the HTTP contract for the token endpoint: a POST to the gettoken path under the base
 * mapping, with a JSON body and a string reply. The mapping annotations here apply to the
 * implementing bean.
 */
package com.sollera.policyadmin.auth.controller;

import com.sollera.policyadmin.auth.model.SocotraAuthRequest;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/socotra-auth")
public interface SocotraToken {
	
	@PostMapping("/gettoken")
	public ResponseEntity<String> getSocotraAuthTokenForUser(@RequestBody SocotraAuthRequest socotraAuthRequest, HttpServletRequest request, HttpServletResponse response);

}
