package com.sollera.policyadmin.utility;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DateUtility {

    static Logger logger=LoggerFactory.getLogger(DateUtility.class);
	/**
	 * @description to check whether token is expired or not
	 * @param LocalDateTime
	 * @returns boolean
	 */
	public static boolean isTokenExpirationTimeElapsed(LocalDateTime currentLocalDateTime,
			LocalDateTime tokenExpDateTime) {
		logger.info("Token is already existing");
		// token is treated as expired 2 minutes before its actual expiry
		return currentLocalDateTime.isAfter(tokenExpDateTime.minusMinutes(2));
	}

	/**
	 * @description to convert string epoch/unix time to localDateTime
	 * @param String
	 * @returns LocalDateTime
	 */
	public static LocalDateTime convertToLocalDateTime(String expTime) {
		long i = Long.parseLong(expTime);
		Date date = new Date(i);
		return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.of("America/Los_Angeles")).toLocalDateTime();

	}

	/**
	 * @description to fetch the current date time
	 * @returns LocalDateTime
	 */
	public static LocalDateTime getCurrentLocalDateTime() {
		return Instant.now().atZone(ZoneId.of("America/Los_Angeles")).toLocalDateTime();
	}

}
