/*
 * Every policyholder, policy, quote and invoice lives only in maps inside this process, so all
 * records are lost when the server stops, unlike the hosted Socotra service, which keeps them.
 */
package standin.socotra;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Socotra API: the calls that the policy service forwards, kept in memory on this
 * machine. It is not the real API; its paths are the ones in the service's application.properties.
 *
 * Tokens are JWTs signed with a key made at start, valid for an hour. Price rule: each peril of
 * each exposure costs 100 plus a thousandth of its limit (fieldValues.limit, a number or the first
 * of a list, 0 when absent); the policy's gross premium is the sum, and the invoice made when a
 * policy is issued is for that sum.
 */
public class SocotraStandIn implements HttpHandler {

	private static final ObjectMapper JSON = new ObjectMapper();
	private static final Map<Integer, String> STATUS = Map.of(400, "Bad Request", 401, "Unauthorized", 404,
			"Not Found", 409, "Conflict");

	private final Properties settings;
	private final byte[] key = new byte[32];
	private final Map<String, ObjectNode> policyholders = new LinkedHashMap<>();
	private final Map<String, ObjectNode> policies = new LinkedHashMap<>();
	private final Map<String, ObjectNode> quotes = new LinkedHashMap<>();
	private final Map<String, ObjectNode> invoices = new LinkedHashMap<>();

	/** An answer other than 200, with an error body of SocotraError's keys. */
	static class Failure extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int status;

		Failure(int status, String message) {
			super(message);
			this.status = status;
		}
	}

	SocotraStandIn(Properties settings) {
		this.settings = settings;
		new SecureRandom().nextBytes(key);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.parseInt(settings().getProperty("port")));
	}

	/** Starts the stand-in on 127.0.0.1; port 0 picks a free one, which the server's address tells. */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new SocotraStandIn(settings()));
		server.start();
		return server;
	}

	private static Properties settings() throws IOException {
		Properties settings = new Properties();
		try (InputStream in = SocotraStandIn.class.getResourceAsStream("/socotra-standin.properties")) {
			settings.load(in);
		}
		return settings;
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		JsonNode answer;
		try {
			JsonNode body = read(exchange.getRequestBody().readAllBytes());
			if (!path.equals("/account/authenticate")) {
				checkToken(exchange.getRequestHeaders().getFirst("Authorization"));
			}
			answer = route(method, path, body);
		} catch (Failure failure) {
			status = failure.status;
			answer = JSON.createObjectNode().put("httpErrorCode", String.valueOf(status))
					.put("httpStatus", STATUS.get(status)).put("message", failure.getMessage())
					.put("requestMethod", method).put("requestUri", path);
		}
		byte[] bytes = JSON.writeValueAsBytes(answer);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private JsonNode route(String method, String path, JsonNode body) {
		String[] part = path.split("/");
		String shape = path.replaceAll("^/(policyholder|policy|quotes)/(?!create$|update$)[^/]+", "/$1/{id}")
				.replaceAll("^/policyholders/search/.+", "/policyholders/search/{term}");
		String id = part.length > 2 ? part[2] : null;
		switch (method + " " + shape) {
		case "POST /account/authenticate":
			return authenticate(object(body));
		case "POST /policyholder/create":
			return store(policyholders, JSON.createObjectNode().set("values", object(body.path("values"))));
		case "POST /policyholder/update":
			ObjectNode policyholder = find(policyholders, body.path("locator").asText());
			((ObjectNode) policyholder.get("values")).setAll(object(body.path("values")));
			return policyholder.put("updatedTimestamp", now());
		case "GET /policyholder/{id}":
			return find(policyholders, id);
		case "GET /policyholder/{id}/policies":
			find(policyholders, id);
			return list(policies, policy -> policy.path("policyholderLocator").asText().equals(id));
		case "GET /policyholder/{id}/invoices":
			find(policyholders, id);
			return list(invoices, invoice -> policies.get(invoice.path("policyLocator").asText())
					.path("policyholderLocator").asText().equals(id));
		case "GET /policyholders":
			return list(policyholders, any -> true);
		case "GET /policyholders/search/{term}":
			String term = part[3].toLowerCase();
			return list(policyholders, found -> {
				for (JsonNode value : found.path("values")) {
					if ((value.isValueNode() ? value.asText() : value.toString()).toLowerCase().contains(term)) {
						return true;
					}
				}
				return false;
			});
		case "POST /policy":
			return createPolicy(object(body));
		case "GET /policy/{id}":
			return find(policies, id);
		case "GET /policy/{id}/invoices":
			find(policies, id);
			return list(invoices, invoice -> invoice.path("policyLocator").asText().equals(id));
		case "GET /policy/{id}/price":
			return price(find(policies, id));
		case "GET /policy/{id}/quotes":
			find(policies, id);
			return list(quotes, quote -> quote.path("policyLocator").asText().equals(id));
		case "POST /policy/{id}/discard":
			return move(find(policies, id), "discard", "discarded", "draft");
		case "POST /policy/{id}/issue":
			ObjectNode issued = move(find(policies, id), "issue", "issued", "draft");
			store(invoices, JSON.createObjectNode().put("policyLocator", id)
					.set("amount", price(issued).get("grossPremium")));
			return issued;
		case "POST /policy/{id}/update":
			return merge(move(find(policies, id), "update", null, "draft", "issued"), object(body));
		case "GET /quotes/{id}":
			return find(quotes, id);
		case "PATCH /quotes/{id}/lock":
			return move(find(quotes, id), "lock", "locked", "draft");
		case "PATCH /quotes/{id}/accept":
			return move(find(quotes, id), "accept", "accepted", "locked");
		case "PATCH /quotes/{id}/invalidate":
			return move(find(quotes, id), "invalidate", "invalidated", "draft", "locked");
		case "PATCH /quotes/{id}/update":
			return merge(move(find(quotes, id), "update", null, "draft"), object(body));
		default:
			throw new Failure(404, "No such call: " + method + " " + path);
		}
	}

	private JsonNode authenticate(JsonNode request) {
		if (!request.path("username").asText().equals(settings.getProperty("username"))
				|| !request.path("password").asText().equals(settings.getProperty("password"))) {
			throw new Failure(401, "Invalid username or password");
		}
		long issuedAt = System.currentTimeMillis() / 1000;
		String unsigned = encode("{\"alg\":\"HS256\",\"typ\":\"JWT\"}") + "." + encode(JSON.createObjectNode()
				.put("sub", request.path("username").asText()).put("iat", issuedAt).put("exp", issuedAt + 3600)
				.toString());
		return JSON.createObjectNode().put("authorizationToken", unsigned + "." + sign(unsigned))
				.put("expiresTimestamp", String.valueOf((issuedAt + 3600) * 1000));
	}

	private void checkToken(String authorization) {
		String[] token = authorization == null || !authorization.startsWith("Bearer ") ? new String[0]
				: authorization.substring("Bearer ".length()).split("\\.");
		if (token.length != 3 || !MessageDigest.isEqual(sign(token[0] + "." + token[1]).getBytes(),
				token[2].getBytes())
				|| read(Base64.getUrlDecoder().decode(token[1])).path("exp").asLong() <= System.currentTimeMillis() / 1000) {
			throw new Failure(401, "A valid Bearer token is required");
		}
	}

	private JsonNode createPolicy(ObjectNode request) {
		String policyholderLocator = request.path("policyholderLocator").asText();
		if (!policyholders.containsKey(policyholderLocator)) {
			throw new Failure(400, "No policyholder with locator " + policyholderLocator);
		}
		ObjectNode policy = store(policies, request.deepCopy().put("state", "draft"));
		store(quotes, JSON.createObjectNode().put("policyLocator", policy.get("locator").asText()).put("state", "draft"));
		return policy;
	}

	private ObjectNode price(ObjectNode policy) {
		ObjectNode price = JSON.createObjectNode().put("policyLocator", policy.get("locator").asText());
		ArrayNode perils = price.putArray("perils");
		BigDecimal gross = BigDecimal.ZERO;
		JsonNode exposures = policy.path("exposures");
		for (JsonNode exposure : exposures.isArray() ? exposures : List.of(exposures)) {
			for (JsonNode peril : exposure.path("perils")) {
				JsonNode limit = peril.path("fieldValues").path("limit");
				String text = (limit.isArray() ? limit.path(0) : limit).asText();
				BigDecimal premium = new BigDecimal(100).add(new BigDecimal(text.isEmpty() ? "0" : text).movePointLeft(3));
				perils.addObject().put("exposureName", exposure.path("exposureName").asText())
						.put("name", peril.path("name").asText()).put("premium", premium.setScale(2).toPlainString());
				gross = gross.add(premium);
			}
		}
		return price.put("grossPremium", gross.setScale(2).toPlainString());
	}

	/** Moves a record to a new state (null keeps it), when its state is one of those allowed. */
	private ObjectNode move(ObjectNode record, String action, String state, String... allowed) {
		String current = record.path("state").asText();
		if (!List.of(allowed).contains(current)) {
			throw new Failure(409, "Can't " + action + " " + record.get("locator").asText() + ": it is " + current);
		}
		return state == null ? record : record.put("state", state).put("updatedTimestamp", now());
	}

	/** Merges the body's fields into a record, all but those that the stand-in keeps itself. */
	private ObjectNode merge(ObjectNode record, ObjectNode changes) {
		ObjectNode merged = changes.deepCopy();
		merged.remove(List.of("locator", "state", "policyLocator", "policyholderLocator", "createdTimestamp"));
		record.setAll(merged);
		return record.put("updatedTimestamp", now());
	}

	private ObjectNode store(Map<String, ObjectNode> records, ObjectNode record) {
		String locator = UUID.randomUUID().toString();
		String created = now();
		record.put("locator", locator).put("createdTimestamp", created).put("updatedTimestamp", created);
		records.put(locator, record);
		return record;
	}

	private static ObjectNode find(Map<String, ObjectNode> records, String locator) {
		ObjectNode record = records.get(locator);
		if (record == null) {
			throw new Failure(404, "No record with locator " + locator);
		}
		return record;
	}

	private static ArrayNode list(Map<String, ObjectNode> records, Predicate<ObjectNode> wanted) {
		ArrayNode list = JSON.createArrayNode();
		records.values().stream().filter(wanted).forEach(list::add);
		return list;
	}

	private static ObjectNode object(JsonNode body) {
		if (!body.isObject()) {
			throw new Failure(400, "A JSON object is expected");
		}
		return (ObjectNode) body;
	}

	private static JsonNode read(byte[] bytes) {
		try {
			return bytes.length == 0 ? JSON.missingNode() : JSON.readTree(bytes);
		} catch (IOException e) {
			throw new Failure(400, "Not JSON: " + e.getMessage());
		}
	}

	private String sign(String unsigned) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key, "HmacSHA256"));
			return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String encode(String text) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
	}

	private static String now() {
		return String.valueOf(System.currentTimeMillis());
	}
}
