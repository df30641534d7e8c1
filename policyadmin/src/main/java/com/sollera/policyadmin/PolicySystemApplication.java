/*
 * Boots the Spring application with component scanning over the package prefix and supplies two
 * shared beans: a JSON mapper that tolerates unknown properties, and an HTTP client template that
 * other components inject.
 */
package com.sollera.policyadmin;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.policyadmin.exceptions.RestTemplateResponseErrorHandler;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;
import org.springframework.web.util.DefaultUriBuilderFactory.EncodingMode;

@ComponentScan(value={"com.sollera.*"})
@SpringBootApplication(scanBasePackages = {"com.sollera.*"})
public class PolicySystemApplication {

	public static void main(String[] args) {
		SpringApplication.run(PolicySystemApplication.class, args);
	}

	@Bean
	public ObjectMapper objectMapper() {
		ObjectMapper mapper = new ObjectMapper();
		// Ignoring unknown properties lets replies with extra fields parse into smaller model
		// classes instead of failing.
		mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
		return mapper;
	}
	
	@Bean
	public RestTemplate restTemplate() {
		RestTemplateBuilder restTemplateBuilder = new RestTemplateBuilder();
		// URLs reach the template already expanded, and any encoding they need already done.
		DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory();
		// NONE leaves the URL string untouched, so a value that was encoded once is not
		// percent-encoded a second time.
		uriBuilderFactory.setEncodingMode(EncodingMode.NONE);
		RestTemplate restTemplate = restTemplateBuilder
					.uriTemplateHandler(uriBuilderFactory)
					.errorHandler(new RestTemplateResponseErrorHandler())
					.build();
		// Sets Apache HttpClient as the transport after build, so it replaces whatever request
		// factory the builder chose.
		restTemplate.setRequestFactory(new HttpComponentsClientHttpRequestFactory());
		return restTemplate;
	}

}
