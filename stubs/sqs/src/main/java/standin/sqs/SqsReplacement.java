package standin.sqs;

import com.typesafe.config.ConfigFactory;

import org.elasticmq.server.ElasticMQServer;
import org.elasticmq.server.config.ElasticMQServerConfig;

/**
 * Replacement for Amazon SQS: starts ElasticMQ on 127.0.0.1 with the queues of elasticmq.conf, on
 * the port given as the first argument (else the file's, 9324).
 */
public class SqsReplacement {

	public static void main(String[] args) {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 9324);
	}

	public static void start(int port) {
		new ElasticMQServer(new ElasticMQServerConfig(ConfigFactory.parseString("rest-sqs.bind-port = " + port)
				.withFallback(ConfigFactory.parseResources("elasticmq.conf")).resolve())).start();
	}
}
