/*
 * Lite protobuf message holding one boolean, with a single default instance registered in a static
 * block; dynamicMethod answers the runtime's numbered requests with message info, fresh instances,
 * builders, the default or a lazily built parser.
 */
package unnamed;

public final class FirewallSettings extends LiteMessage {
   private int bitField0;
   private boolean enabled;
   private static final FirewallSettings DEFAULT_INSTANCE = new FirewallSettings();
   private static volatile MessageParser parser;

   public final boolean getEnabled() {
      return this.enabled;
   }

   public static FirewallSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Requests 1 to 7 map to cases 0 to 6; request 2 and any unlisted number end in throw null,
      // which raises a NullPointerException.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new FirewallSettings();
         case 4:
            return new FirewallSettingsBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            MessageParser parser = FirewallSettings.parser;
            // Double-checked locking on the volatile field builds the parser at most once, even
            // when several threads ask for it concurrently.
            if (parser == null) {
               synchronized (FirewallSettings.class) {
                  parser = FirewallSettings.parser;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     FirewallSettings.parser = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      LiteMessage.registerDefaultInstance(FirewallSettings.class, DEFAULT_INSTANCE);
   }
}
