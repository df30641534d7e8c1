/*
 * The template bean takes the client bean as its parameter, so Spring builds the client first, and
 * both share one endpoint and one set of static credentials. Each of the four sqs.* properties has
 * no default, so the context cannot start while one of them is unresolved.
 */
package com.sollera.mqauditlog.Publisher.config;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder.EndpointConfiguration;
import com.amazonaws.services.sqs.AmazonSQSAsync;
import com.amazonaws.services.sqs.AmazonSQSAsyncClientBuilder;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.aws.messaging.core.QueueMessagingTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The Amazon SQS client and the template that SqsCtrl sends with, built from the sqs.* settings.
 */
@Configuration
public class SqsConfig {

	@Value("${sqs.endpoint}")
	private String endpoint;

	@Value("${sqs.region}")
	private String region;

	@Value("${sqs.access-key}")
	private String accessKey;

	@Value("${sqs.secret-key}")
	private String secretKey;

	@Bean
	public AmazonSQSAsync amazonSQSAsync() {
		// The explicit endpoint configuration carries the region as its signing region, so the
		// client talks to whatever host sqs.endpoint names, such as the local port the tests set,
		// instead of working out an AWS endpoint from the region.
		return AmazonSQSAsyncClientBuilder.standard()
				.withEndpointConfiguration(new EndpointConfiguration(endpoint, region))
				.withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKey, secretKey)))
				.build();
	}

	@Bean
	public QueueMessagingTemplate queueMessagingTemplate(AmazonSQSAsync amazonSQSAsync) {
		return new QueueMessagingTemplate(amazonSQSAsync);
	}
}
