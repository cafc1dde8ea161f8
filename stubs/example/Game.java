// The example: plays the host of the mod as Forge, Minecraft and Electroblob's Wizardry would.
package example;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import com.binaris.wizardry.api.content.event.SpellCastEvent;
import com.binaris.wizardry.api.content.spell.Element;
import com.binaris.wizardry.api.content.spell.Spell;
import com.binaris.wizardry.content.item.armor.WizardArmorItem;
import com.binaris.wizardry.core.event.WizardryEventBus;
import com.binaris.wizardry.setup.registries.Elements;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;
import pelmetra.wizardry_require.WizardryRequire;

public class Game {
    private static final String[] IRON = {"boots", "leggings", "chestplate", "helmet"};
    private static final String[] WIZARD = {"boots", "leggings", "robe", "hat"};

    public static void main(String[] args) throws Exception {
        start();
        load(Path.of(args[0]));
        cast(args[1], args[2], Arrays.copyOfRange(args, 3, args.length));
    }

    public static void start() throws Exception {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            String id = "minecraft:iron_" + IRON[slot.ordinal()];
            ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_(id), new ArmorItem(id, slot));
            for (Field field : Elements.class.getFields()) {
                Element element = (Element) field.get(null);
                id = "ebwizardry:wizard_" + WIZARD[slot.ordinal()] + "_" + element.getName();
                ForgeRegistries.ITEMS.register(ResourceLocation.m_135820_(id), new WizardArmorItem(id, slot, element));
            }
        }
        new WizardryRequire();
    }

    public static void load(Path configFile) throws Exception {
        UnmodifiableConfig data = TomlFormat.instance().createParser().parse(configFile, FileNotFoundAction.READ_NOTHING);
        ModLoadingContext.get().configs.forEach(spec -> spec.acceptConfig(data));
        // Forge sends config events over the mod event bus only to handlers that take that event
        // type; here every @SubscribeEvent method of a MOD-bus subscriber class beside
        // WizardryRequire is invoked reflectively with a plain ModConfigEvent, after every
        // registered spec has taken the parsed data.
        for (String file : new File(WizardryRequire.class.getResource("WizardryRequire.class").toURI()).getParentFile().list()) {
            Class<?> type = Class.forName(WizardryRequire.class.getPackageName() + "." + file.replace(".class", ""));
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || subscriber.bus() != Mod.EventBusSubscriber.Bus.MOD) continue;
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                method.setAccessible(true);
                method.invoke(null, new ModConfigEvent());
            }
        }
    }

    public static void cast(String source, String element, String... armor) throws Exception {
        List<ItemStack> worn = Arrays.stream(armor).map(id -> new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.m_135820_(id)))).toList();
        SpellCastEvent.Pre event = new SpellCastEvent.Pre(SpellCastEvent.Source.valueOf(source.toUpperCase()), new LivingEntity(worn),
                new Spell((Element) Elements.class.getField(element.toUpperCase()).get(null)), new Level(false));
        WizardryEventBus.getInstance().fire(event);
        System.out.println(event.isCanceled() ? "cast cancelled" : "cast goes ahead");
    }
}
