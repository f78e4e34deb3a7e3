// Sign-in adapter for the "tcsazure" provider: the app signs in with the access token of the TCS account.
// The account's identity provider is not rebuilt here (see the README's stand-ins): the adapter takes the token's
// accountNumber claim, without checking its signature, and accepts the sign-in when it is the id the app gives.
function claims(token) {
  const part = String(token || '').split('.')[1];
  if (!part) return {};
  try {
    return JSON.parse(Buffer.from(part.replace(/-/g, '+').replace(/_/g, '/'), 'base64').toString('utf8'));
  } catch (e) {
    return {};
  }
}

module.exports = {
  validateAppId() {
    return Promise.resolve();
  },
  validateAuthData(authData) {
    if (authData && authData.id && claims(authData.access_token).accountNumber === authData.id) {
      return Promise.resolve();
    }
    return Promise.reject(new Error('tcsazure: the token is not the account\'s'));
  },
};
