/*
 * Starts the Spring Boot application and scans components in both the net.weltato and com.weltato
 * package trees, so beans from each are picked up.
 */
package net.weltato;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = {"net.weltato", "com.weltato"})
public class PersonQuestionApplication {

	public static void main(String[] args) {
		SpringApplication.run(PersonQuestionApplication.class, args);
	}
}
