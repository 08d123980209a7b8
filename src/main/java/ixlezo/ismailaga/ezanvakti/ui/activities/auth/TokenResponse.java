package ixlezo.ismailaga.ezanvakti.ui.activities.auth;

/**
 * The user the register reply sends under "data": the same id, token and phone fields as the
 * login reply's user.
 */
public class TokenResponse extends UserResponse {
}
