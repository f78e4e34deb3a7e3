/*
 * Produces TLS sockets whose server checks come from the trust managers given to the constructor.
 * The constructor builds an SSLContext once and keeps its socket factory as the delegate. Every
 * cipher-suite query and createSocket overload forwards to that delegate unchanged, so this class
 * adds no socket settings of its own.
 */
package app.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Socket factory of the HTTPS client: TLS sockets that check servers with the given trust managers.
 */
final class TlsSocketFactory extends SSLSocketFactory {
  private final SSLSocketFactory delegate;

  TlsSocketFactory(TrustManager[] trustManagers) throws NoSuchAlgorithmException, KeyManagementException {
    SSLContext context = SSLContext.getInstance("TLS");
    // No key managers are given, so the context offers no client certificate. A null random source
    // leaves the choice of SecureRandom to the platform, and the protocol versions actually used
    // depend on the security provider behind the TLS context.
    context.init(null, trustManagers, null);
    delegate = context.getSocketFactory();
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return delegate.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return delegate.getSupportedCipherSuites();
  }

  @Override
  public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
    return delegate.createSocket(s, host, port, autoClose);
  }

  @Override
  public Socket createSocket(String host, int port) throws IOException {
    return delegate.createSocket(host, port);
  }

  @Override
  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return delegate.createSocket(host, port, localHost, localPort);
  }

  @Override
  public Socket createSocket(InetAddress host, int port) throws IOException {
    return delegate.createSocket(host, port);
  }

  @Override
  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
    return delegate.createSocket(address, port, localAddress, localPort);
  }
}
