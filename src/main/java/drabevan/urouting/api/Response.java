/*
 * Immutable value carrying the HTTP status, content type and string body to write.
 */
package drabevan.urouting.api;

public record Response( int statusCode, String contentType, String entity ) {
}
