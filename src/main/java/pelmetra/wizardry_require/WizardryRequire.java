/*
 * Forge builds this mod's entry class once; the constructor registers Config.SPEC as a common
 * config and then calls RequireEvent.registerWiz.
 */
package pelmetra.wizardry_require;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("wizardry_require")
public class WizardryRequire
{
    public static final Logger LOGGER = LoggerFactory.getLogger(WizardryRequire.class);

    public WizardryRequire()
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        RequireEvent.registerWiz();
    }
}
