/*
 * Serves the quote routes by validating input, recording an audit event and passing each call to
 * the quote service along with a platform token. Every handler first asks the token utility for
 * the platform username, so that name is available to the error messages. It then rejects a null
 * or empty authenticationToken header or quoteLocator with PolicySystemException. Every handler
 * except lockQuote then publishes an AuditLog built from the request URI, the username, a UTC
 * timestamp and a map of the inputs with the token masked. The service receives the token from the
 * utility's two-step fetch, not the header value.
 */
package com.sollera.policyadmin.policy.controllerImpl;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Strings;
import com.sollera.mqauditlog.Publisher.controller.SqsCtrl;
import com.sollera.mqauditlog.Publisher.module.AuditLog;
import com.sollera.mqauditlog.Publisher.module.Message;
import com.sollera.policyadmin.exceptions.PolicySystemException;
import com.sollera.policyadmin.policy.controller.QuoteController;
import com.sollera.policyadmin.policy.service.QuoteService;
import com.sollera.policyadmin.utility.SocotraTokenUtility;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.CrossOrigin;

@CrossOrigin(origins = "*", allowedHeaders = "*")
@Component
public class QuoteControllerImpl implements QuoteController {


    /**
     * The logger is created with PolicyControllerImpl.class, so these log lines appear under that
     * class's logger name.
     */
    static Logger logger = LoggerFactory.getLogger(PolicyControllerImpl.class);


    /**
     * Each handler ends with one call here and returns that ResponseEntity unchanged.
     */
    @Autowired
    QuoteService quoteService;
    /**
     * Publishes the audit events, and because each send happens before the service call, the event
     * is recorded even when the service later fails.
     */
    @Autowired
    SqsCtrl sqsCtrl;
    @Autowired
    ObjectMapper objectMapper;
    /**
     * Provides the username used in messages and audit records, as well as both steps of the token
     * fetch.
     */
    @Autowired
    SocotraTokenUtility socotraTokenUtility;


    @Override
    public ResponseEntity<String> lockQuote(String policyLocator, String quoteLocator,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {

        // The username is fetched before validation so the error messages below can include it,
        // and an exception here ends the request before any check runs.
        String username = socotraTokenUtility.getSocotraUsername();
        if (Strings.isNullOrEmpty(authenticationToken)) {
            logger.info("Authorization should not be null oer invalid.");
            throw new PolicySystemException(new Message("Username or password is empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        // Only quoteLocator is checked, while policyLocator, filled from the request body, goes to
        // the service as received.
        if(Strings.isNullOrEmpty(quoteLocator)){
            logger.info("quoteLocator should not be null.");
            throw new PolicySystemException(new Message("quoteLocator is null or empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        String authorization = socotraTokenUtility.getSocotraToken(request,response);

        // No audit record is sent for lockQuote, unlike every other handler in this class.
        return quoteService.lockQuote(policyLocator,quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(authorization, request, response), request,response,username);
    }

    @Override
    public ResponseEntity<String> acceptQuote(String quoteLocator, String authenticationToken,HttpServletRequest request, HttpServletResponse response) {


        String username = socotraTokenUtility.getSocotraUsername();
        if (Strings.isNullOrEmpty(authenticationToken)) {
            logger.info("Authorization should not be null oer invalid.");
            throw new PolicySystemException(new Message("Username or password is empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        if(Strings.isNullOrEmpty(quoteLocator)){
            logger.info("quoteLocator should not be null.");
            throw new PolicySystemException(new Message("quoteLocator is null or empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }

        String authorization = socotraTokenUtility.getSocotraToken(request,response);
        // HashMap keeps no key order, so its toString form, such as {quoteLocator=Q1,
        // authorization=****, username=u}, may list the entries in any order.
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("quoteLocator", quoteLocator);
        // the token itself is kept out of the audit log
        requestMap.put("authorization", "****");
        requestMap.put("username", username);
        // If publishing throws, the exception propagates and the quote is not accepted, because
        // the service call comes afterwards.
        sqsCtrl.sendAuditLogToSqs(
                new AuditLog(request.getRequestURI(), username,  LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

        // The expiry check runs as an argument, after the audit send and before the service call.
        return quoteService.acceptQuote(quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(authorization, request, response), request,response,username);
    }

    @Override
    public ResponseEntity<String> invalidateQuote(String quoteLocator, String authenticationToken,HttpServletRequest request, HttpServletResponse response) {

        String username = socotraTokenUtility.getSocotraUsername();
        if (Strings.isNullOrEmpty(authenticationToken)) {
            logger.info("Authorization should not be null oer invalid.");
            throw new PolicySystemException(new Message("Username or password is empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        if(Strings.isNullOrEmpty(quoteLocator)){
            logger.info("quoteLocator should not be null.");
            throw new PolicySystemException(new Message("quoteLocator is null or empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        // The token is read before the audit map is built, but its value is never placed in the
        // map.
        String authorization = socotraTokenUtility.getSocotraToken(request,response);
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("quoteLocator", quoteLocator);
        requestMap.put("authorization", "****");
        requestMap.put("username", username);
        sqsCtrl.sendAuditLogToSqs(
                new AuditLog(request.getRequestURI(), username,  LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

        return quoteService.invalidateQuote(quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(authorization, request, response), request,response,username);
    }

    @Override
    public ResponseEntity<String> getQuoteUsingQuoteLocator(String quoteLocator,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
        String username = socotraTokenUtility.getSocotraUsername();
        if (Strings.isNullOrEmpty(authenticationToken)) {
            logger.info("Authorization should not be null oer invalid.");
            throw new PolicySystemException(new Message("Username or password is empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        if(Strings.isNullOrEmpty(quoteLocator)){
            logger.info("quoteLocator should not be null.");
            throw new PolicySystemException(new Message("quoteLocator is null or empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        String authorization = socotraTokenUtility.getSocotraToken(request,response);
        Map<String, String> requestMap = new HashMap<String, String>();
        requestMap.put("quoteLocator", quoteLocator);
        requestMap.put("authorization", "****");
        requestMap.put("username", username);
        sqsCtrl.sendAuditLogToSqs(
                new AuditLog(request.getRequestURI(), username,  LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));

        return quoteService.getQuoteUsingQuoteLocator(quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(authorization, request, response), request,response,username);
    }

    @Override
    public ResponseEntity<String> updateQuoteUsingQuoteLocator(String requestBody,String quoteLocator,String authenticationToken, HttpServletRequest request, HttpServletResponse response) {
        String username = socotraTokenUtility.getSocotraUsername();
        if (Strings.isNullOrEmpty(authenticationToken)) {
            logger.info("Authorization should not be null oer invalid.");
            throw new PolicySystemException(new Message("Username or password is empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        if(Strings.isNullOrEmpty(quoteLocator)){
            logger.info("quoteLocator should not be null.");
            throw new PolicySystemException(new Message("quoteLocator is null or empty", username, LocalDateTime.now(ZoneOffset.UTC).toString()));
        }
        String authorization = socotraTokenUtility.getSocotraToken(request,response);
        // The full request body goes to the info log and, through the map below, into the audit
        // record, with only the token masked.
        logger.info("Request body is "+requestBody);
        Map<String, String> requestMap = new HashMap<String, String>();
        // Unlike the other audit maps, this one has four entries because it includes the body.
        requestMap.put("requestBody", requestBody);
        requestMap.put("quoteLocator", quoteLocator);
        requestMap.put("authorization", "****");
        requestMap.put("username", username);
        sqsCtrl.sendAuditLogToSqs(
                new AuditLog(request.getRequestURI(), username,  LocalDateTime.now(ZoneOffset.UTC).toString(), requestMap.toString()));
        // The arguments go body first, then locator, then the checked token, matching the route's
        // parameter order.
        return  quoteService.updateQuoteUsingQuoteLocator(requestBody, quoteLocator,socotraTokenUtility.getValidSocotraTokenifExpired(authorization, request, response), request,response,username);
    }

}
