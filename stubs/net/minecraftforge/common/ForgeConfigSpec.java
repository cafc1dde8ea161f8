// Stands in for Forge's config spec: values read from the loaded TOML file, else their defaults.
package net.minecraftforge.common;

import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public class ForgeConfigSpec {
    private UnmodifiableConfig data;

    public void acceptConfig(UnmodifiableConfig data) {
        this.data = data;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * Forge writes this text above the next value in the config file, but this stub drops it.
         */
        public Builder comment(String comment) {
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(), () -> spec.data.get(path) instanceof Boolean value ? value : defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(), () -> spec.data.get(path) instanceof Integer value && value >= min && value <= max ? value : defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(), () -> spec.data.get(path) instanceof List<?> list
                    ? (List<? extends T>) list.stream().filter(elementValidator).toList() : defaultValue);
        }

        private <T, V extends ConfigValue<T>> V add(V configValue, Supplier<T> value) {
            configValue.value = value;
            return configValue;
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T> {
        Supplier<T> value;

        public T get() {
            return value.get();
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}

    public static class IntValue extends ConfigValue<Integer> {}
}
