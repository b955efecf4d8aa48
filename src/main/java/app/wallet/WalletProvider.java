package app.wallet;

import wallet.WalletSource;

/**
 * Package-private entry point of the application's component: WalletHolder casts the component to it
 * and reads the WalletSource. Reached from outside the package only through WalletHandler.
 */
interface WalletProvider {
    WalletSource getWallet();
}
