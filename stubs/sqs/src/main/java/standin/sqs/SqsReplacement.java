package standin.sqs;

import com.typesafe.config.ConfigFactory;

import java.io.IOException;
import java.net.ServerSocket;

import org.elasticmq.server.ElasticMQServer;
import org.elasticmq.server.config.ElasticMQServerConfig;

/**
 * Replacement for Amazon SQS: starts ElasticMQ on 127.0.0.1 with the queues of elasticmq.conf, on
 * the port given as the first argument, else the file's. Port 0 picks a free one.
 */
public class SqsReplacement {

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0])
				: ConfigFactory.parseResources("elasticmq.conf").getInt("rest-sqs.bind-port"));
	}

	/** Starts ElasticMQ and answers the port it listens on. */
	public static int start(int port) throws IOException {
		if (port == 0) {
			try (ServerSocket free = new ServerSocket(0)) {
				port = free.getLocalPort();
			}
		}
		new ElasticMQServer(new ElasticMQServerConfig(ConfigFactory.parseString("rest-sqs.bind-port = " + port)
				.withFallback(ConfigFactory.parseResources("elasticmq.conf")).resolve())).start();
		return port;
	}
}
