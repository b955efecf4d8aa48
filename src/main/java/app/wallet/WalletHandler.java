package app.wallet;

/**
 * Public face of WalletProvider, so that the component outside this package can implement it.
 */
public interface WalletHandler extends WalletProvider {
}
