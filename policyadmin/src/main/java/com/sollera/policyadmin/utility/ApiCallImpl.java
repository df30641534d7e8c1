/*
 * Registers a Spring service bean that exposes ApiCall's default methods unchanged.
 */
package com.sollera.policyadmin.utility;

import org.springframework.stereotype.Service;

@Service
public class ApiCallImpl implements ApiCall{

}
